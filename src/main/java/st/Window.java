package st;

public class Window {	
	public static final int DO_TYPE_GAMEMAIN = 0;
	public static final int DO_TYPE_SPECIAL = 1;
	
	private static final int STEP = 5;
	private static boolean show;
	private static int frame;
	private static boolean in;
	private static int doType;
	private static int id;
	private static IWindow iWindow;
	private static int color;
	
	public static void init(final IWindow iWin) {
		iWindow = iWin;
		show = false;
		in = true;
		frame = 0;
	}
	
	public static int getDoType() {
		return doType;
	}
	
	public static int getID() {
		return id;
	}
	
	public static boolean isShown() {
		return show;
	}
	
	public static void show(final int _id){
		show(_id, DO_TYPE_GAMEMAIN);
	}
	
	public static void show(final int _id, final int _doType){
		show(_id, _doType, 0);
	}
	
	public static void show(final int _id, final int _doType, final int _color){
		id = _id;
		doType = _doType;
		show = true;
		in = true;
		frame = 0;
		color = _color;
	}
	
	public static void paint(final Graphics g) {
		if (show) {
			// 渐入到满后执行窗口动作,再渐出
			if (in) {
				frame += STEP;
				if (frame >= 100) {
					frame = 100;
					iWindow.toDo();
					in = false;
				}
			} else {
				frame -= STEP;
				if (frame <= 0) {
					frame = 0;
					show = false;
				}
			}
			// Covers the whole 800x480 screen, with frame used as the alpha level from 0 to 100.
			GameMain.fillAlphaRect(g, 0, 0, 800, 480, color, frame);
		}
	}
}
