/*
 * A single modal dialog drawn centred on an 800x480 screen, with all its state held in static
 * fields. It can show a message that closes by timer or by OK/close buttons, a yes/no question, an
 * option list, a number chooser, or one of two fixed image panels. A setInfo, setCustomInfo or
 * setCustom1Info call fills the shared fields and starts the opening animation. paint must then
 * run every frame: it grows the box, draws the content for the current type, registers touch
 * buttons with Key and reads key presses. Closing shrinks the box, and only then does it report
 * the result, through IInfo when an id was given or through the keyYes/keyNo flags otherwise.
 */
package com.dralatec.pub;

import com.dralatec.bin.B;
import com.dralatec.bin.BCover;
import com.dralatec.bin.BEffect;
import com.dralatec.bin.BPay;
import com.dralatec.text.ScrollBar;
import com.dralatec.text.TextContainer;
import com.dralatec.text.TextPainter;
import com.dralatec.text.TextUtil;

import st.D;
import st.GameMain;
import st.Graphics;
import st.Res;
import st.Sound;

public class Info
{

	private static final int COLOR_NORMAL = 0x00ffffff;
	private static final int StrollBarW = 0;

	/**
	 * Inner padding of the box; borderH is counted twice when a box height is derived from
	 * contentH.
	 */
	private static int borderW = 20;
	private static int borderH = 35;

	/**
	 * An id of -1 means the result is polled through isKeyYes/isKeyNo; any other id makes paint
	 * call the IInfo listener once closing ends. multiId plays the same role for a whole
	 * setMultiInfo sequence.
	 */
	private static int id = -1, multiId = -1;
	/**
	 * These four settings are passed on to TextContainer.splitByRect each time a message is laid
	 * out.
	 */
	private static boolean keepStructure;
	private static boolean usePalette;
	private static String colorSplitStr;
	private static String lineSplitStr;
	/**
	 * Set only when an option or number dialog gets a non-empty prompt, so that paint draws the
	 * prompt above the options or the number.
	 */
	private static boolean hasTitle;
	private static boolean usePicFont;
	private static int lineMargin;

	private static int colorConfirm;
	private static int colorOption;
	private static int colorSelOption;

	private static ScrollBar bar;
	/**
	 * Range for the number chooser; curNum starts at minNum and only moves while the bound checks
	 * in paint allow it.
	 */
	private static int minNum, maxNum, curNum;

	/**
	 * Height in pixels that the content needs. It limits the box height when sizing is not forced
	 * and centres short text vertically.
	 */
	private static int contentH;

	public static int colorTextBox;
	/**
	 * Current animated box size. It grows from 0 toward the target size while opening and shrinks
	 * back to 0 while closing.
	 */
	private static int h, w;
	/**
	 * Becomes true only when the opening animation finishes, and content and buttons are drawn
	 * only while it is true.
	 */
	private static boolean isBoxOK;
	public static int alpha;
	private static Image img;

	private static Image imgButton;

	private static boolean opening;
	private static boolean closing;

	public static final byte TYPE_INFO = 0;
	public static final byte TYPE_CONFIRM = 1;
	public static final byte TYPE_OPTION = 2;
	public static final byte TYPE_CHOOSE_NUMBER = 3;
	public static final byte TYPE_CUSTOM = 4;
	public static final byte TYPE_CUSTOM_1 = 5;

	/**
	 * Picks the drawing and input branch in paint.
	 */
	private static byte type;

	/**
	 * Index of the highlighted option; the confirm dialog sets it to -1 when answered.
	 */
	private static int iSel;
	private static int arrowCount;
	/**
	 * Result flags. They persist until clearKey or the close callback resets them.
	 */
	private static boolean keyYes, keyNo;

	/**
	 * Raised by every dialog setter and lowered by clearInfo.
	 */
	private static int index;
	private static boolean isShown;

	private static String[] strOption;
	private static String strYes, strNo;
	/**
	 * countMax is the number of painted frames before a TYPE_INFO box closes itself; -1 means it
	 * waits for the OK or close button instead.
	 */
	private static int count, countMax;

	/**
	 * For TYPE_INFO text, 17 draws at x 439 with anchor 17; any other value draws with anchor 20
	 * at the box's left edge plus borderW plus 105.
	 */
	public static int anchor;

	private static String[] InfoStrs = null;//多次显示的信息字符串数组
	private static boolean bMulti = false;//多次显示开关
	private static int InfoStrsCount = 0; //多次显示信息的数组标记
	/**
	 * The frame count that each message of a multi sequence gets.
	 */
	private static int MultiMax = 0;

	public static final int[] STEP =
	{ 0, 1, 2, 1 };

	/**
	 * Reset whenever a key is released in the number chooser.
	 */
	private static int keyDelay;
	/**
	 * Remembers which example dialog was opened, so that Example can read the matching result on a
	 * later frame.
	 */
	private static int key;
	/**
	 * When true the box takes the full maxW/maxH; when false paint limits its height to the
	 * content plus borders.
	 */
	private static boolean isForced = false;
	private static int maxW = 800;
	private static int maxH = 480;

	/**
	 * Image ids drawn in a row above a TYPE_INFO message. Each dialog reads them once, because
	 * clearInfo resets them to null.
	 */
	private static int[] imgIndex;
	private static int buttonFrame;

	/**
	 * Installs the result listener and the default style. This is the only place iInfo is set, so
	 * it has to run before any dialog with an id other than -1 finishes closing.
	 */
	public static void Init(IInfo inf)
	{
		iInfo = inf;
		setUsePicFont(true);
		setLineMargin(0);
		setSplitSign("|", "\\", true, false);
		setColor(0x00ffffff, 0x000000, 0x000FF, 0x00FF0000);
		setTextBoxMaxWH(460, 350, true);
		setTextBoxStyle(null, 0, 70, 15, 35);
		setScrollBar(null);
		anchor = 17;
	}

	private static IInfo iInfo;

	/**
	 * Shows the polling style. While no dialog is up it first handles a yes result left by the
	 * previous dialog, then opens a new dialog for certain key codes.
	 */
	public static void Example()
	{
		String[] str =
		{ "000", "111", "222" };
		if (!isShown())
		{
			if (isKeyYes())
			{
				clearKey();
				switch (key)
				{
				case 50: //ask is quit

					break;
				case 59: //number
					setInfo("数量：" + getCurNum(), 15);
					break;
				case 60: //option
					setInfo("你选择了：" + str[getSelOption()], 15);
					break;
				case 61: //info
					break;
				default:
					break;
				}
			}
			// Reached only when nothing is shown, so a new dialog never replaces one still on
			// screen.
			switch (Key.iKeyPress)
			{
			case 59: //number
				key = 59;
				setInfo("数量", 0, 100);
				break;
			case 60: //option
				key = 60;
				setInfo("以下选项：", str); //多个string String数组 显示多个选项
				break;
			case 61: //info
				key = 61;
				setInfo("提示信息。按5返回", -1);
				break;
			case 50: //ask is quit
				key = 50;

				setInfo("是否退出游戏？", "是", "否");//是否退出游戏？对话框
				break;
			case 57: //multi info
				key = 57;
				setMultiInfo(str, 20);
				break;
			default:
				break;
			}
		}
	}

	//如果我们的文字信息里面都设定了ID，那么我们不看key，完全看ID区别。。但是如果不设定。我们还是需要用到KEY的。。
	public static void ExampleUseID()
	{
		// Every dialog here except the plain message gets an id, so yes/no results arrive through
		// the IInfo listener and there is no polling block.
		String[] str =
		{ "000", "111", "222" };
		if (!isShown())
		{
			switch (Key.iKeyPress)
			{
			case 61: //info
				setInfo("提示信息。按5返回", -1);
				break;
			case 50: //ask is quit
				setInfo(0, "是否返回主菜单？", "是", "否");//是否返回主菜单？对话框
				break;
			case 57: //multi info
				setMultiInfo(3, str, 20);//多次显示Info，只在全部显示完后通知一次
				break;
			case 59: //number
				setInfo(2, "数量", 0, 100);
				break;
			case 60: //option
				setInfo(1, "以下选项：", str); //多个string String数组 显示多个选项
				break;
			default:
				break;
			}
		}
	}

	public static int getID()
	{
		return id;
	}

	public static int getMultiID()
	{
		return multiId;
	}

	public static void setUsePicFont(boolean y)
	{
		usePicFont = y;
	}

	public static void setLineMargin(int s)
	{
		lineMargin = s;
	}

	/**
	 * clr is the colour separator and line is the line separator; both take effect at the next
	 * layout, not on text already split.
	 */
	public static void setSplitSign(String clr, String line, boolean pal,
			boolean saveDrct)
	{
		colorSplitStr = clr;
		lineSplitStr = line;
		usePalette = pal;
		keepStructure = saveDrct;
	}

	/**
	 * clr1 is the text colour, clr2 the confirm/back labels, clr3 unselected options and clr4 the
	 * selected option.
	 */
	public static void setColor(int clr1, int clr2, int clr3, int clr4)
	{
		text.setColor(clr1);
		colorConfirm = clr2;
		colorOption = clr3;
		colorSelOption = clr4;
	}
	public static void setColor(int clr1){
		text.setColor(clr1);
	}


	public static void setScrollBar(ScrollBar b)
	{
		bar = b;
	}



	/**
	 * Both sizes are capped at the screen size, so a request of 900x500 becomes 800x480. The
	 * TYPE_INFO and custom setters call this again themselves, which overrides earlier values.
	 */
	public static void setTextBoxMaxWH(int mw, int mh, boolean forceResize)
	{
		maxW = Math.min(800, mw);
		maxH = Math.min(480, mh);
		isForced = forceResize;
	}


	/**
	 * Only stores these values; drawTipBox passes just position and size to GameMain.drawTipBox.
	 */
	public static void setTextBoxStyle(Image img1, int clr, int alpha1, int brdW,
			int brdH)
	{
		img = img1;
		colorTextBox = clr;
		alpha = alpha1;
		borderW = brdW;
		borderH = brdH;
	}

	public static void setBottonImage(Image img)
	{
		imgButton = img;
	}

	/**
	 * Also true between the messages of a multi sequence, so callers don't open another dialog in
	 * the gap.
	 */
	public static boolean isShown()
	{
		return isShown || bMulti;
	}

	public static int getSelOption()
	{
		return iSel;
	}

	public static boolean isKeyYes()
	{
		// Always false for dialogs opened with an id, because those report through IInfo; isKeyNo
		// has no such check.
		return (id != -1) ? false : keyYes;
	}

	public static boolean isKeyNo()
	{
		return keyNo;
	}

	/**
	 * Callers that poll must call this after reading a result; otherwise the flag stays set and a
	 * later check sees the same answer again.
	 */
	public static void clearKey()
	{
		keyYes = false;
		keyNo = false;
	}

	/**
	 * Runs every frame. When no box is up it only advances a pending multi sequence. Sizing
	 * example when not forced: maxH 350, borderH 35, contentH 60 and line height 24 give maxh =
	 * min(350, 130) = 130, which is above the two-line minimum of 118.
	 */
	public static void paint(Graphics g)
	{
		if (!isShown){
			paintMultiInfo();
		} else
		{
			int maxw = maxW;
			int maxh = maxH;
			if (!isForced)
			{
				if (maxh > contentH + borderH * 2)
					maxh = contentH + borderH * 2;
				if (maxh < lineHeight() * 2 + borderH * 2)
					maxh = lineHeight() * 2 + borderH * 2;
			}

			// Each frame adds one seventh of the target size. With maxh 350, h goes 50, 100 … 350
			// in seven frames and finishes on the eighth frame, when 400 is clamped. w is clamped
			// separately.
			if (opening)
			{
				isBoxOK = false;
				w += maxw / 7;
				if (w > maxw)
					w = maxw;
				h += maxh / 7;
				if (h > maxh)
				{
					h = maxh;
					isBoxOK = true;
					opening = false;
				}
			} else if (closing)
			{
				isBoxOK = false;
				w -= maxw / 7;
				if (w < 0)
					w = 0;
				h -= maxh / 7;
				// Closing ends only after h has gone below zero, which takes the same number of
				// frames as opening. Only then is the dialog hidden, the listener called and Key's
				// buttons cleared.
				if (h < 0)
				{
					h = 0;
					closing = false;
					isShown = false;
					if (id != -1)
						if (keyYes)
						{
							clearKey();
							iInfo.keyOK();
						} else if (keyNo)
						{
							clearKey();
							iInfo.keyNO();
						}
					Key.ClearBtn();
				}
			}
			// Centres the box on the 800x480 screen.
			int x = (800 - w) / 2;
			int y = (480 - h) / 2;
			drawTipBox(g, img, colorTextBox, alpha, x, y, w, h);
			if (isBoxOK)
			{
				int ofs = 0;
				// 文字起始位置，内容较少时垂直居中
				int textY = y + borderH;
				// A short message is centred vertically on the screen instead of starting at the
				// top border.
				if (contentH + borderH * 2 < maxh)
				{
					textY = (480 - contentH) / 2;
				}
				GCanvas.g.setFont(Res.getFont(D.FONT_18));
				switch (type)
				{
					//=================================================//数字，加减///
				case TYPE_CHOOSE_NUMBER:
					if (hasTitle)
					{
						painter.drawText(text, (text.getLines() == 1) ? 400 : x
								+ borderW, textY, (text.getLines() == 1) ? 17 : 20, lineMargin,
								true, true, 2, bar);
						textY += text.getLines() * lineHeight() + 5;
					}
					g.setColor(0x00ff00ff);
					TextUtil.drawString("" + curNum, 400, textY + 0, 17);
					int dy = lineHeight();
					// The left and right halves of the number row become decrement and increment
					// buttons, and each is registered only while that step is possible.
					if (curNum > minNum)
						Key.AddBtnAndRemoveOld(54, 400 - w / 2, textY, w / 2 - 1, dy);
					if (curNum < maxNum)
						Key.AddBtnAndRemoveOld(56, 401, textY, w / 2 - 1, dy);
					arrowCount++;
					arrowCount %= 4;
					g.setColor(colorConfirm);
					x += borderW;
					int w2 = x + maxw - borderW * 2;
					TextUtil.drawString("确认", x, y + maxh - borderH - 1 + ofs, 36);
					TextUtil.drawString("返回", w2, y + maxh - borderH - 1 + ofs, 40);

					// Touch areas for the confirm and back labels, each two lines wide and one
					// line high, on the bottom text line.
					Key.AddBtnAndRemoveOld(-5, x, y + maxh - borderH - 1
									+ ofs - lineHeight(), lineHeight() * 2, lineHeight());
					Key.AddBtnAndRemoveOld(-7, w2 - lineHeight() * 2, y
							+ maxh - borderH - 1 + ofs - lineHeight(), lineHeight() * 2,
							lineHeight());
					if (Key.iKeyUp != UI.KEY_NONE)
						keyDelay = 0;
					int key;
					// Once a key has been held for more than five repeat frames, the held key
					// steps the number every frame; before that, only fresh presses count.
					if (Key.iKeyRepeat > 5)
						key = Key.iKeyDown;
					else
						key = Key.iKeyPress;

					switch (key)
					{
					case -6:
					case -5:
					case 55:
						keyYes = true;
						
						clearInfo();
						break;
					// Back closes without setting keyNo, so a poller sees neither flag for this
					// dialog.
					case -7:
						clearInfo();
						break;
					case -3:
					case 54:
						if (curNum > minNum)
							curNum--;
						break;
					case -4:
					case 56:
						if (curNum < maxNum)
							curNum++;
						break;
					default:
						break;
					}
					break;
					//=================================================//提问///
				case TYPE_CONFIRM:
					painter.drawText(text, (text.getLines() == 1) ? 400 : x + borderW, textY,
							(text.getLines() == 1) ? 17 : 20, lineMargin, true,
							true, 2, bar);
					g.setColor(colorConfirm);
					int x1 = x + borderW;
					int x2 = x + maxw - borderW;
					TextUtil.drawString(strYes, x1, y + maxh - borderH - 1 + ofs, 36);
					TextUtil.drawString(strNo, x2, y + maxh - borderH - 1 + ofs, 40);
					// The left half of the whole box answers yes and the right half answers no, so
					// any tap on the box gives an answer.
					Key.AddBtnAndRemoveOld(-6, x, y, w / 2 - 1, h);
					Key.AddBtnAndRemoveOld(-7, w / 2 + x + 1, y, w / 2 - 1, h);
					switch (Key.iKeyPress)
					{
					case -6:
					case -5:
					case 55:
						keyYes = true;
						clearInfo();
						iSel = -1;
						break;
					case -7:
						keyNo = true;
						clearInfo();
						iSel = -1;
						break;
					default:
						break;
					}
					break;
					//=================================================//选择///
				case TYPE_OPTION:
					if (hasTitle)
					{
						painter.drawText(text, (text.getLines() == 1) ? 400 : x + borderW,
								textY, (text.getLines() == 1) ? 17 : 20, lineMargin,
								true, true, 2, bar);
						textY += text.getLines() * lineHeight() + 5;
					}
					for (int n = 0; n < strOption.length; n++)
					{
						g.setColor((n == iSel) ? colorSelOption : colorOption);
						TextUtil.drawString(strOption[n], 400, textY + 0, 17);
						// Each option becomes button 1000+n, sized to its text width plus 10
						// pixels on each side.
						Key.AddBtnAndRemoveOld(n + 1000, 400
								- (int) GCanvas.g.font.stringWidth(strOption[n]) / 2 - 10,
								(lineHeight() - 13) / 2 + textY,
								(int) GCanvas.g.font.stringWidth(strOption[n])+20, lineHeight());
						textY += lineHeight();
					}
					if (Key.iKeyPress >= 1000
							&& Key.iKeyPress < 1000 + strOption.length)
					{
						// Tapping an unselected option selects it; tapping the one already
						// selected confirms it.
						if (iSel != (Key.iKeyPress - 1000))
							iSel = Key.iKeyPress - 1000;
						else
						{
							keyYes = true;
							clearInfo();
						}
					}
					switch (Key.iKeyPress)
					{
					case -7:
						keyNo = true;
						clearInfo();
						break;
					case -5:
					case 55:
						keyYes = true;
						clearInfo();
						break;
					case -2:
					case 58:
						// Selection wraps around: with three options, moving down from index 2
						// goes to 0, and moving up from 0 goes to 2.
						iSel++;
						if (iSel > strOption.length - 1)
							iSel = 0;
						break;
					case -1:
					case 52:
						iSel--;
						if (iSel < 0)
							iSel = strOption.length - 1;
						break;
					default:
						break;
					}
					break;
					//====================================== //普通信息///
				case TYPE_INFO:
					if (imgIndex != null)
					{
						int indexLen = imgIndex.length;
						int imgAreaW = 320;
						int imgW = 40;
						int dis = 20;
						// The images are spread over a fixed row. With two images spec is 140,
						// giving offsets of -100 and 40 (x 340 and 480); a single image sits at x
						// 440.
						int spec = 280 / (indexLen);
						for (int k = 0; k < indexLen; k++)
						{

							int x3 = (indexLen == 1) ? 0 : (-imgAreaW / 2 + k * spec
									+ dis + imgW);
							GameMain.drawInfoImage(g, 440 + x3, y + 105, imgIndex[k]);
						}
						textY += 15;
					}
					if (anchor == 17)
						painter.drawText(text, 439, textY, 17, lineMargin, false, true, 2, bar);
					else
						painter.drawText(text, borderW + x + 105, textY, 20, lineMargin,
								false, true, 2, bar);
					Image img = Res.getBin(B.ID_UI).loadRawTemp(111);
					// This decoration is scaled by the ratio of the current box width to the
					// target width.
					float scaleMM = (float) w / (float) maxw;
					g.drawImage(img, x+75, h+y-14, (int) (img.getWidth()*scaleMM), (int) (img.getHeight()*scaleMM),
							33, 0);
					// Button mode. A press sets btn_OK or btn_CLOSE. Each later frame shrinks that
					// button's scale by 0.04 until it drops below 0.8, then resets the scale and
					// starts closing, so the press shows a short shrink before the box closes.
					if (countMax == -1)
					{
						Image imgOK = Res.getBin(B.ID_UI).loadRawTemp(30);
						if (btn_OK)
						{
							if(scale>=0.8)
								scale -= 0.04;
							else{
								scale=1f;
								clearInfo();
							}			
						}
						int scale_width = (int) (imgOK.getWidth() * scale);
						int scale_height = (int) (imgOK.getHeight() * scale);
						drawButton(g, w / 2 + x + 130, h + y - borderH
										- imgOK.getHeight() / 2 + 15, scale_width, scale_height, 3);
						Key.AddBtnAndRemoveOld(55, w / 2 + x + 130 - 76, h + y
								- borderH - 90 + 15, 152, 90);

						Image imgCLOSE = null;
						// For id 7 the close image is drawn gray at alpha 50, but the -7 button is
						// still registered.
						if (id == 7)
						{
							imgCLOSE = Res.getBin(B.ID_UI).loadGrayTemp(24);
							imgCLOSE.setAlpha(50);
						} else
						{
							imgCLOSE = Res.getBin(B.ID_UI).loadRawTemp(24);
							imgCLOSE.setAlpha(255);
						}
						if (btn_CLOSE)
						{
							if(scale1>=0.8)
								scale1 -= 0.04;
							else{
								scale1=1f;
								clearInfo();
							}
								
						}
						int sc_w1 = (int) (imgCLOSE.getWidth() * scale1);
						int sc_h1 = (int) (imgCLOSE.getHeight() * scale1);
						int closeX = w + x - 12 - imgCLOSE.getWidth() / 2;
						int closeY = y + 12 + imgCLOSE.getHeight() / 2;
						g.drawImage(imgCLOSE, closeX, closeY, sc_w1, sc_h1, 3, 0);
						
						Key.AddBtnAndRemoveOld(-7, closeX - 36, closeY - 36, 72, 72);
						if(Key.iKeyPress == 55 || Key.iKeyPress == -5)
						{
							keyYes = true;
							keyNo=false;
							btn_OK=true;
							Sound.playSound(Sound.SND_SOUND_PRESS);
						}
						else if(Key.iKeyPress == -7)
						{
							keyNo = true;
							keyYes = false;							
							btn_CLOSE=true;
							Sound.playSound(Sound.SND_SOUND_PRESS);
						}

						// Leaving here skips the frame counter, so a box in button mode never
						// closes on its own.
						break;
					}
					// Timer mode counts painted frames only after the box is fully open. For
					// example, countMax 15 closes after 15 such frames, and 0 closes after the
					// first one.
					count++;
					if (count >= countMax)
						clearInfo();
					break;
				// Fixed layout at absolute screen positions. Both buttons share one background
				// image but shrink separately through scale and scale1, and their 120-wide touch
				// areas start at x 255 and 425, centred on 315 and 485.
				case TYPE_CUSTOM:
					Image imgDH = Res.getBin(B.ID_COVER).loadRawTemp(BCover.COVER_WORD_PNG);
					g.drawImage(imgDH, 400f, 480f - 248, 33);

					Image imgRerurn = Res.getBin(B.ID_UI).loadRawTemp(19);
					if (btn_OK)
					{
						if (scale >= 0.8)
						{
							scale -= 0.04;
						} else
						{
							scale = 1f;
							clearInfo();
						}
					}
					int sc_w = (int) (imgRerurn.getWidth() * scale);
					int sc_h = (int) (imgRerurn.getHeight() * scale);
					g.drawImage(imgRerurn, 315f, 480f - 175, sc_w, sc_h, 3, 0);
					
					Image imgRT = Res.getBin(B.ID_UI).loadRawTemp(143); 
					g.drawImage(imgRT, 315f, 480f - 175, (int) (imgRT.getWidth() * scale),
								(int) (imgRT.getHeight() * scale), 3, 0);																
					
					// Added with AddBtn instead of AddBtnAndRemoveOld, unlike the other branches.
					Key.AddBtn(55, 255, 480 - 210, 120, 70);

					int sc_w1 = (int) (imgRerurn.getWidth() * scale1);
					int sc_h1 = (int) (imgRerurn.getHeight() * scale1);
					g.drawImage(imgRerurn, 485f, 480f - 175, sc_w1, sc_h1, 3, 0);
				
					Image imgRG = Res.getBin(B.ID_UI).loadRawTemp(134); 
					g.drawImage(imgRG, 485f, 480f - 175, (int) (imgRG.getWidth() * scale1),
								(int) (imgRG.getHeight() * scale1), 3, 0);																
					
					Key.AddBtn(-7, 425, 480 - 210, 120, 70);			

					if (btn_CLOSE)
					{
						if (scale1 >= 0.8)
						{
							scale1 -= 0.04;
						} else
						{
							scale1 = 1f;
							clearInfo();
						}
					}
							
			
					if(Key.iKeyPress == 55 || Key.iKeyPress == -5)
					{
						keyYes = true;
						keyNo=false;
						btn_OK=true;
						Sound.playSound(Sound.SND_SOUND_PRESS);
					}
					else if(Key.iKeyPress == -7)
					{
						keyNo = true;
						keyYes = false;							
						btn_CLOSE=true;
						Sound.playSound(Sound.SND_SOUND_PRESS);
					}

					break;

				// Same press, shrink and close handling as the TYPE_INFO button mode, drawn with a
				// buy image and a close image.
				case TYPE_CUSTOM_1:
					Image imgDH_1 = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_BACK_0_PNG);
					g.drawImage(imgDH_1, 400f, h / 2 + y + 10, 40);
					g.drawImage(imgDH_1, 400, h / 2 + y + 10, 36, 2);
					Image imgCH = Res.getBin(B.ID_UI).loadRawTemp(75);
					g.drawImage(imgCH, 400f, h / 2 + y + 30, 33);
					Image imgFJ = Res.getBin(B.ID_UI).loadRawTemp(128);
					g.drawImage(imgFJ, 400f, h / 2 + y + 25, 3);

					Image imgOK_1 = Res.getBin(B.ID_PAY).loadRawTemp(BPay.PAY_PRESS_BUY_PNG);
					if (btn_OK)
					{
						if(scale>=0.8)
							scale -= 0.04;
						else{
							scale=1f;
							clearInfo();
						}			
					}
					int scale_width_1 = (int) (imgOK_1.getWidth() * scale);
					int scale_height_1 = (int) (imgOK_1.getHeight() * scale);
					g.drawImage(imgOK_1, w / 2 + x, h + y - borderH - imgOK_1.getHeight()
							/ 2, scale_width_1, scale_height_1, 3, 0);

					Key.AddBtnAndRemoveOld(55, w / 2 + x - 76, h + y - borderH
							- 90, 152, 90);

					Image imgCLOSE_1 = Res.getBin(B.ID_UI).loadRawTemp(24);
					if (btn_CLOSE)
					{
						if(scale1>=0.8)
							scale1 -= 0.04;
						else{
							scale1=1f;
							clearInfo();
						}
					}
					int sc_w1_1 = (int) (imgCLOSE_1.getWidth() * scale1);
					int sc_h1_1 = (int) (imgCLOSE_1.getHeight() * scale1);
					int closeX_1 = w + x - 12 - imgCLOSE_1.getWidth() / 2;
					int closeY_1 = y + 12 + imgCLOSE_1.getHeight() / 2;
					g.drawImage(imgCLOSE_1, closeX_1, closeY_1, sc_w1_1, sc_h1_1, 3, 0);

					Key.AddBtnAndRemoveOld(-7, closeX_1 - 36, closeY_1 - 36, 72, 72);

					if(Key.iKeyPress == 55 || Key.iKeyPress == -5)
					{
						keyYes = true;
						keyNo=false;
						btn_OK=true;
						Sound.playSound(Sound.SND_SOUND_PRESS);
					}
					else if(Key.iKeyPress == -7)
					{
						keyNo = true;
						keyYes = false;							
						btn_CLOSE=true;
						Sound.playSound(Sound.SND_SOUND_PRESS);
					}

			
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Press-animation state shared by all image-button branches. Each of these setters resets it,
	 * so a press still animating from the previous box cannot close the new one.
	 */
	private static boolean btn_OK,
			btn_CLOSE;
	private static float scale = 1f;
	private static float scale1 = 1f;

	/**
	 * The box size is fixed at 465x350 and forced; h is stored as contentH.
	 */
	public static void setCustom1Info(int _id, int w, int h)
	{
		btn_CLOSE = false;
		btn_OK = false;
		scale1 = 1f;
		scale = 1f;
		type = TYPE_CUSTOM_1;
		id = _id;
		index++;
		count = 0;
		countMax = -1;
		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;
		contentH = h;
		Info.setTextBoxMaxWH(465, 350, true);
		Key.ClearBtn();
		Sound.playSound(Sound.SND_SOUND_TIP);
	}

	public static void setCustomInfo(int _id, int w, int h)
	{
		btn_CLOSE = false;
		btn_OK = false;
		scale1 = 1f;
		scale = 1f;
		type = TYPE_CUSTOM;
		id = _id;
		index++;
		count = 0;
		countMax = -1;
		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;
		contentH = h;
		// Same as setCustom1Info, but with a shorter forced box.
		Info.setTextBoxMaxWH(465, 250, true);
		Key.ClearBtn();
		Sound.playSound(Sound.SND_SOUND_TIP);
	}

	public static void setImageInfo(int id, String s, int maxCount, int[] imgIndex)
	{
		// Set before delegating, because setInfo(int, String, int) keeps imgIndex, unlike
		// setInfo(String, int).
		Info.imgIndex = imgIndex;
		setInfo(id, s, maxCount);
	}

	public static void setImageInfo(String s, int maxCount, int[] imgIndex)
	{
		Info.imgIndex = imgIndex;
		setInfo(-1, s, maxCount);
	}

	public static void setInfo(String s, int maxCount)
	{
		imgIndex = null;
		setInfo(-1, s, maxCount);
	}

	/**
	 * The text is wrapped to 300 px, and the height limit is rounded down to whole lines. For
	 * example, maxH 350, borderH 35 and line height 24 give 280/24*24 = 264, or 11 lines.
	 */
	public static void setInfo(int _id, String s, int maxCount)
	{
		btn_CLOSE = false;
		btn_OK = false;
		scale1 = 1f;
		scale = 1f;
		type = TYPE_INFO;
		id = _id;
		index++;
		count = 0;
		countMax = maxCount;
		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;
		setTextBoxMaxWH(460, 350, true);
		// Sets the font before wrapping, so the text is measured with the same font that paint
		// draws with.
		GCanvas.g.setFont(Res.getFont(D.FONT_18));
		//高度取整为行高的整数倍
		splitByRect(s, 300, ((maxH - borderH * 2) / lineHeight() * lineHeight()));
		contentH = text.getLines() * lineHeight();
		// In button mode the button image height is counted as content, leaving room below the
		// text.
		if (countMax == -1 && imgButton != null)
			contentH += imgButton.getHeight();
		Key.ClearBtn();
		Sound.playSound(Sound.SND_SOUND_TIP);
		// Resets the anchor to 17 for every message; callers who want the left-aligned layout must
		// set anchor after this call.
		anchor = 17;
	}

	public static void setInfo(String s, String btn1, String btn2)
	{
		setInfo(-1, s, btn1, btn2);
	}

	/**
	 * Wraps the text to the current maxW, which is whatever the last setter or Init left there.
	 * Two more lines are reserved for the answer row.
	 */
	public static void setInfo(int _id, String s, String btn1, String btn2)
	{
		type = TYPE_CONFIRM;
		id = _id;
		index++;
		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;
		strYes = btn1;
		strNo = btn2;
		splitByRect(s, maxW - borderW * 2 + 0, (maxH - borderH * 2) / lineHeight()
				* lineHeight());
		contentH = text.getLines() * lineHeight() + lineHeight() * 2;
		Key.ClearBtn();
	}

	public static void setInfo(String s, String[] option)
	{
		setInfo(-1, s, option);
	}

	/**
	 * option must not be null, because its length is read. The content height is the prompt lines
	 * plus a 5 px gap, plus one line per option.
	 */
	public static void setInfo(int _id, String s, String[] option)
	{
		type = TYPE_OPTION;
		id = _id;
		index++;
		iSel = 0;
		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;
		contentH = 0;
		hasTitle = false;

		if (s != null && !s.equals(""))
		{
			hasTitle = true;
			splitByRect(s, maxW - borderW * 2 + 0, (maxH - borderH * 2) / lineHeight()
					* lineHeight());
			contentH = text.getLines() * lineHeight() + 5;
		}
		strOption = option;
		contentH += option.length * lineHeight();
		Key.ClearBtn();
		
	}

	public static void setInfo(String s, int min, int max)
	{
		setInfo(-1, s, min, max);
	}

	/**
	 * Reserves one line and a 5 px gap for the number, plus two lines for the confirm/back row. If
	 * min is above max, neither step is allowed and curNum stays at min.
	 */
	public static void setInfo(int _id, String s, int min, int max)
	{
		type = TYPE_CHOOSE_NUMBER;
		id = _id;
		index++;
		opening = true;
		closing = false;
		isBoxOK = false;
		isShown = true;
		contentH = 0;
		hasTitle = false;
		if (s != null && !s.equals(""))
		{
			hasTitle = true;
			splitByRect(s, maxW - borderW * 2 + 0, (maxH - borderH * 2) / lineHeight()
					* lineHeight());
			contentH = text.getLines() * lineHeight() + 5;
		}
		contentH += lineHeight() + 5 + lineHeight() * 2;
		minNum = min;
		maxNum = max;
		curNum = minNum;
		Key.ClearBtn();
	}

	public static int getCurNum()
	{
		return curNum;
	}

	/**
	 * Only starts the closing animation. isShown and the result callback change later in paint,
	 * when the box reaches zero height.
	 */
	public static void clearInfo()
	{
		index--;
		count = 0;
		closing = true;
		isBoxOK = false;
		imgIndex = null;
	}

	public static void drawTipBox(Graphics g, Image img, int color, int alpha, int x,
			int y, int w, int h)
	{
		GameMain.drawTipBox(g, x, y, w, h);
	}

	private static void drawButton(Graphics g, int x, int y, int wd, int hd, int anc_)
	{
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(30), x, y, wd, hd, anc_, 0);
	}

	private static TextContainer text = new TextContainer();
	private static TextPainter painter = new TextPainter();

	/**
	 * All dialog types share the one TextContainer, so laying out a new message replaces the text
	 * of any box still showing.
	 */
	private static void splitByRect(String s, int w, int h)
	{
		text.setText(s);
		text.splitByRect(w, h, lineSplitStr, colorSplitStr, usePalette, keepStructure);
	}

	//===============================
	//===============================
	public static void setMultiInfo(String[] t, int max)//多次显示
	{
		multiId = -1;
		InfoStrs = t;
		bMulti = true;
		InfoStrsCount = 0;
		MultiMax = max;
		setInfo(t[InfoStrsCount], max);
		InfoStrsCount++;
	}

	public static void setMultiInfo(int _id, String[] t, int max)//多次显示
	{
		multiId = _id;
		InfoStrs = t;
		bMulti = true;
		InfoStrsCount = 0;
		MultiMax = max;
		setInfo(t[InfoStrsCount], max);
		InfoStrsCount++;
	}

	/**
	 * Called by paint whenever no box is up. With three strings, t[0] opens in setMultiInfo, then
	 * t[1] and t[2] open as each previous box closes, and the next idle frame ends the sequence.
	 */
	private static void paintMultiInfo()
	{
		if (bMulti)
			if (InfoStrsCount < InfoStrs.length)//循环播放中
			{
				setInfo(InfoStrs[InfoStrsCount], MultiMax);
				InfoStrsCount++;
			} else
			{
				InfoStrs = null;
				InfoStrsCount = 0;
				bMulti = false;
				if (multiId != -1)
				{
					iInfo.endMultiInfo();
					Debug.print("endMultiInfo");
				}
			}
	}

	/**
	 * Line height for the current margin, truncated to an int.
	 */
	private static int lineHeight()
	{
		return (int) TextUtil.lineHeight(lineMargin);
	}
}
