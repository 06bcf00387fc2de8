package za.co.garvevan.common.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public abstract class AbstractSessionBean extends AbstractEnterpriseBean
    implements SessionBean {

  /**
   * Null until the container calls setSessionContext.
   */
  protected SessionContext context;

  /**
   * Default remove callback shared by stateless and stateful beans; does nothing.
   */
  public void ejbRemove() {

  }

  /**
   * Stores the session context supplied by the container.
   *
   * @param context javax.ejb.SessionContext
   */
  public void setSessionContext(SessionContext context) {

    this.context = context;

  }

  /**
   * Returns the session context set by the container.
   */
  protected SessionContext getSessionContext() {

    return context;

  }



}
