package za.co.garvevan.common.ejb;

import javax.ejb.EnterpriseBean;

/**
 * Activation and passivation do nothing. Subclasses that hold resources which cannot be passivated
 * must override both.
 */
public abstract class AbstractEnterpriseBean implements EnterpriseBean {


  /**
   * This method is the callback method that is invoked by the EJB Container
   * when a bean is going to be activated. Does nothing by default.
   */
  public void ejbActivate() {

  }

  /**
   * This method is the callback method that is invoked by the EJB to let the
   * bean prepare for passivation. Does nothing by default.
   */
  public void ejbPassivate() {

  }

}
