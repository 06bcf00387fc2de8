package za.co.garvevan.common.ejb;

import javax.ejb.RemoveException;

/**
 * The container handles persistence, so these callbacks default to no-ops. An ejbRemove override
 * can veto removal by throwing RemoveException.
 */
public abstract class AbstractCMPEntityBean extends AbstractEntityBean {

  /**
   * RemoveException
   *
   * @todo To change the behaviour for ejbRemove, remove the defaoult impl and make abstract as for BMP beans
   */
  @Override
  public void ejbRemove() throws RemoveException{
    // Default impl for container management, override if neccessary
  }

  /**
   * @todo: Look at removing this since it should not be called in a CMP bean.
   * @todo: Look at making this a final implmentation
   */
  @Override
  public void ejbLoad() {
    // Default impl for container management, override if neccessary
  }

  /**
   * @todo: Look at removing this since it should not be called in a CMP bean.
   * @todo: Look at making this a final implmentation
   */
  @Override
  public void ejbStore() {
    // Default impl for container management, override if neccessary
  }

}
