package st;

/**
 * Action run by a window.
 */
public interface IWindow {

	void toDo();

}
