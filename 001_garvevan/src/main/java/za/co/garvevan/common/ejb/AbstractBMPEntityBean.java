package za.co.garvevan.common.ejb;

import javax.ejb.RemoveException;

/**
 * BMP subclasses must write their own persistence callbacks; unlike the CMP base, there are no
 * defaults.
 */
public abstract class AbstractBMPEntityBean extends AbstractEntityBean {


  /**
   * Method used to save the current values of instance variables to the
   * datastore. It is invoked by the container.
   */
  public abstract void ejbStore();

  /**
   * This method is used by the container to reload the values of instance
   * variables from the datastore.
   */
  public abstract void ejbLoad();

  /**
   * This method is used to remove the data representation that a bean
   * instance refers to. It is applied by a container when a client
   * invokes <code>javax.ejb.EJBObject.remove()</code>.
   */
  public abstract void ejbRemove() throws RemoveException;


}
