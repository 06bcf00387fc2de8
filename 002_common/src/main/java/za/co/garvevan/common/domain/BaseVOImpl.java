/*
 * The type oid is kept in a single field that starts as CommonConstant.UNDEFINED_OID. The
 * protected constructor copies it from the source, which must not be null.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

import za.co.garvevan.common.util.CommonConstant;

public abstract class BaseVOImpl implements BaseVO, Serializable {

	private long typeOid = CommonConstant.UNDEFINED_OID;
	
	public BaseVOImpl(){	
	}
	
	protected BaseVOImpl(BaseVOImpl source){		
		this.typeOid=source.typeOid;
	}
		

	
	public BaseVOImpl(long aTypeOid){		
		this.typeOid = aTypeOid;
	}

	public long getTypeOid(){
		return typeOid;
	}

	public void setTypeOid(long aTypeOid){
		typeOid = aTypeOid;
	}


}
