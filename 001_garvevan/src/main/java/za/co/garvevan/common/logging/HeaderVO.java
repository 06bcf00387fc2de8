package za.co.garvevan.common.logging;

/**
 * Header value object carrying the ids that identify the source of a log message.
 */
public class HeaderVO {

	private String applicationId;
	private String systemId;
	private String userId;
	private String moduleId;
	private String componentId;

	public HeaderVO(String applicationId, String systemId, String userId, String moduleId, String componentId) {
		this.applicationId = applicationId;
		this.systemId = systemId;
		this.userId = userId;
		this.moduleId = moduleId;
		this.componentId = componentId;
	}

	/**
	 * The header is valid when the system, application and user ids are all set.
	 * @return true if none of the mandatory ids is null or blank
	 */
	public boolean validate() {
		// Module and component ids are optional and are not checked here.
		return isSet(systemId) && isSet(applicationId) && isSet(userId);
	}

	private boolean isSet(String value) {
		// A value of only whitespace counts as unset, so "  " fails the check just as null does.
		return value != null && !value.trim().equals("");
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public String getComponentId() {
		return componentId;
	}
}
