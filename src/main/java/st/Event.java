/*
 * Pairs an event number with its priority; only the priority is exposed.
 */
package st;

/**
 * 事件队列中的一个事件
 */
public class Event {

	/** 事件编号 */
	private int id;
	/** 优先级，值小的排在前面 */
	private int priority;

	public Event(int id, int priority) {
		this.id = id;
		this.priority = priority;
	}

	public int getPriority() {
		return priority;
	}
}
