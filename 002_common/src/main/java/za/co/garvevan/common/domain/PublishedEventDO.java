/*
 * Holds an event's name and owner, plus a map that collects other events as name-to-owner entries
 * through addEvent and removeEvent.
 */
package za.co.garvevan.common.domain;

import java.util.HashMap;
import java.util.Map;

public class PublishedEventDO {

	public String nameOfEvent;
	public String eventOwner;
	boolean subscriberNotified;
	public Map eventSet;
	

	public PublishedEventDO(String nameOfEvent, String eventOwner) {
		
		eventSet = new HashMap();
		this.nameOfEvent = nameOfEvent;
		this.eventOwner = eventOwner;
	}

	public String getPublishedEventName()
	{
		return nameOfEvent;
	}
	
	public String getPublishedEventOwner()
	{
		return eventOwner;
	}
	
	public String toString()
	{
		return nameOfEvent;
	}
	public void addEvent(PublishedEventDO publishedEvent)
	{
		// Keyed by event name, so adding a second event with the same name replaces the owner
		// stored for it.
		eventSet.put(publishedEvent.getPublishedEventName(), publishedEvent.getPublishedEventOwner());
		
	}
	
	public void removeEvent(PublishedEventDO publishedEvent)
	{
		eventSet.remove(publishedEvent.getPublishedEventName());
		
	}
}
