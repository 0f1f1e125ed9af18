/*
 * Constant settings for text layout and drawing, such as line spacing, separators, color stack
 * size and scroll speed.
 */
package st;

public class ConfigText
{
	public static final boolean USE_GRAPHICAL_FONT = true;
	public static final boolean USE_DEFAULT_SCROLLBAR = false;
	public static final boolean USE_PALETTE = false;
	
	public static final int[] TEXT_COLOR_PALETTE = { 0xFF0000, 0x00FF00 }; 
	
	public static final int LineMargin = 5;		//文字行间距
	
	/**
	 * The Java literal is two characters, a backslash then n, not a newline character.
	 */
	public static final String DEFAULT_SEPAR = "\\n";
	public static final String DEFAULT_COLOR_SEPAR = "|";
	public static final byte DEFAULT_COLOR_STACK_SIZE = 5;	// 5颜色栈大小
	
	public static final byte DEFAULT_SCROLLBAR_WIDTH = 10;				// 文字播放条宽度
	
	public static final byte DEFAULT_DELAY = 5;
	
	public static final byte DEFAULT_DIALOG_LINES = 2;
	
	public static final byte SCROLL_SPEED = 5;					//文字动画速度
}
