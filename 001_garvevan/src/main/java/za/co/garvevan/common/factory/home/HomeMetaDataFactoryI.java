package za.co.garvevan.common.factory.home;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * This interface is the Facade implemented by all HomeMetaDataFactories.
 * The HomeMetaDataFactories return parameters describing components that
 * can be active in an EJBContainer.
 */
public interface HomeMetaDataFactoryI {
    /**
     * Home names passed to getMetaData; AbstractHomeMetaDataFactory caches each one under the
     * component name plus "/" plus this name.
     */
    String IDENTITY_SERVICE = "IdentityService";
    String MESSAGE_PRODUCER = "BasicMessageProducer";
    String MESSAGE_PRODUCER_TRANSACTION_CONTROL = "BasicMessageProducerTransactionControl";
    String MESSAGE_CONSUMER = "BasicMessageConsumer";
    String DATAGRAM_MESSENGER = "DatagramMessenger";
    String SYNC_MESSENGER = "SynchronousMessenger";
    String MESSAGE_BEAN = "MessageBean";
    String SEQUENCE_BEAN = "Sequence";

    /**
     * Gets the meta data for a specific ejb home object
     *
     * @return A HomeMetaData object containing the required attributes
     * @throws ServiceNotFoundException if the meta data can't be found
     */
    HomeMetaData getMetaData(String ejbHomeName)
            throws ServiceNotFoundException;
}
