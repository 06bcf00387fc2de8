package za.co.garvevan.common.ejb;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * Subclasses only need onMessage. The container-supplied context is kept for them to use.
 */
public abstract class AbstractMessageBean implements MessageDrivenBean, MessageListener  {


  /**
   * Null until the container calls setMessageDrivenContext.
   */
  private MessageDrivenContext fMessageDrivenCtx;

  /**
   * Returns the message driven context set by the container.
   */
  public MessageDrivenContext getMessageDrivenContext() {
    return fMessageDrivenCtx;
  }

  /**
   * Stores the message driven context supplied by the container.
   */
  public void setMessageDrivenContext(MessageDrivenContext messageContect)  {
    fMessageDrivenCtx = messageContect;
  }

   public abstract void onMessage(Message message);

   /**
    * The container calls this no-argument create for message beans; nothing needs to be set up
    * here.
    */
   public void ejbCreate() {

   }

   public void ejbRemove() {

   }


}
