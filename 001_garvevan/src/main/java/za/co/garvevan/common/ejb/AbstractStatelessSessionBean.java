package za.co.garvevan.common.ejb;

import javax.ejb.CreateException;

/**
 * Supplies the no-argument ejbCreate matching a home's create(), so simple stateless beans need
 * not declare one.
 */
public abstract  class AbstractStatelessSessionBean extends AbstractSessionBean  {

  /**
   * This method is used to handle the default create(). Thus all EJB
   * that do not to override ejbCreate() with their own parameters can use this
   * implementation.
   */
  public void ejbCreate() throws CreateException {

  }

}
