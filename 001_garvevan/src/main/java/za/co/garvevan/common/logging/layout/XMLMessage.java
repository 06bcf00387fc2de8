package za.co.garvevan.common.logging.layout;

import java.io.Serializable;

/**
 * Message representation in XML format.
 * The toXML method returns the XML as string.
 *
 */
public interface XMLMessage extends Serializable
{	
    /**
     * Returns the XML representation of the message as string.
     * @return representation of message
     */

    public String toXML();
}
