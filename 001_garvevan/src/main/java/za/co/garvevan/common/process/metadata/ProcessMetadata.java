package za.co.garvevan.common.process.metadata;

import java.util.Map;

/**
 * This interface  describes the catalog of a comprehensive set 
 * of metadata associated with the a process.  Contained within 
 * this is an embedded map of the associated action profiles.
 *
 */
public interface ProcessMetadata
{
	/**
	 * Property names of the process-level values. Action profiles are keyed by their action name,
	 * which addActionProfile requires to be non-null and non-empty.
	 */
	public static final String PROCESS_NAME = "processName";
	
	/**
	 * The count is a long. The String setter in ProcessMetadataImp turns text that does not parse
	 * into 0 rather than throwing.
	 */
	public static final String NUMBER_OF_AUTHORISERS = "numberOfAuthorisers";
	
	/** 
	 * Return the process name.
	 * 
	 * @return the process name
	 */
	public String getProcessName();
	
	/** 
	 * Sets the process name.
	 * 
	 * @param name the process name
	 */
	public void setProcessName(String name);
	
	/**
	 * Return the number of authorisers.
	 * 
	 * @return long
	 */
	public long getNumberOfAuthorisers();
	
	/**
	 * Sets the number of authorisers
	 * 
	 * @param numberOfAuthorisers long
	 */
	public void setNumberOfAuthorisers(long numberOfAuthorisers);
	
	/**
	 * Sets the number of authorisers.
	 * A String representation of the long value.
	 * 
	 * @param numberOfAuthorisers String
	 */
	public void setNumberOfAuthorisers(String numberOfAuthorisers);
	
	/**
	 * Returns a map of registered action profiles.
	 * @return A map of action profiles.  These are name spaced
	 * using the {@link za.co.garvevan.common.process.metadata.ActionProfile}.
	 */
	public Map getActionProfileMap();
	
	/**
	 * Get an action profile by name
	 * @param actionName action name
	 * @return the action profile, or null if none is mapped
	 */
	public ActionProfile getActionProfile(String actionName);
	
	/**
	 * Appends a new action profile to the metadata
	 * @param actionProfile
	 */
	public void addActionProfile(ActionProfile actionProfile);

	/**
	 * Directly sets the action profile map.  Make sure that
     * if a map is set that the values are {@link za.co.garvevan.common.process.metadata.ActionProfile}.
	 * @param actionProfileMap A map of action profile data.
	 */
	public void setActionProfileMap(Map actionProfileMap);
}
