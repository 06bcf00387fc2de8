/*
 * Serializable contract for objects that expose a settable numeric type oid.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

public interface BaseVO extends Serializable {
	
	
	public long getTypeOid();
	public void setTypeOid(long aTypeOid);

}
