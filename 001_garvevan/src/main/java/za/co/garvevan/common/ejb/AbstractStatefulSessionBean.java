/*
 * Marker base for stateful session beans, adding nothing to AbstractSessionBean.
 */
package za.co.garvevan.common.ejb;

public abstract  class AbstractStatefulSessionBean extends AbstractSessionBean   {

}
