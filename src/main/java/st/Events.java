/*
 * Keeps one shared static list of Event objects ordered by ascending priority.
 */
package st;

import java.util.ArrayList;

public class Events {

	public static ArrayList<Event> events = new ArrayList<Event>();
	
	
	/**
	 * Inserts before the first event with a strictly larger priority, so equal priorities keep
	 * arrival order; adding 2 to [1, 3, 3] puts it at index 1.
	 */
	public static void addEvent(int id, int priority)
	{
		Event event = new Event(id, priority);
		int sizeOld = events.size();
		if(sizeOld == 0)
		{
			events.add(event);
		}
		else
		{
			int idx = -1;
			for(int i = 0; i < sizeOld; i++)
			{
				if(priority < events.get(i).getPriority())
				{	
					idx = i;
					break;
				}
			}
			if(idx == -1)
			{
				events.add(event);
			}
			else
			{
				events.add(idx, event);
			}
		}
	}
}
