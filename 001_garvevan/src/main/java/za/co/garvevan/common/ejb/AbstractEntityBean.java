package za.co.garvevan.common.ejb;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public abstract class AbstractEntityBean extends AbstractEnterpriseBean
    implements EntityBean {

  /**
   * Set by the container before any other entity callback and null again after unsetEntityContext,
   * so subclasses should only use it in between.
   */
  protected EntityContext context;

  /**
   * Stores the entity context supplied by the container.
   *
   * @param context javax.ejb.EntityContext
   */
  public void setEntityContext(EntityContext context) {

    this.context = context;

  }

  /**
   * Releases the entity context when the container discards the instance.
   */
  public void unsetEntityContext() {

    this.context = null;

  }

  /**
   * Returns the entity context set by the container.
   */
  protected EntityContext getEntityContext() {

    return context;

  }

}
