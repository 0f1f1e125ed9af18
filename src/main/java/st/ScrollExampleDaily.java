/*
 * Draws the daily-task list in a scroll window, one row per task from Daily.getNum(), in three
 * passes over gameMain.daily. The first pass batches the row backgrounds. The second draws a done
 * or in-progress icon and marks finished slots in userData.bdailyw. The third batches the intro
 * text and progress counter, so text lands above icons and backgrounds. All passes share a row
 * stride of h1/2+4, and only the vertical scroll-bar callbacks draw anything besides the content.
 */
package st;

import com.dralatec.bin.B;
import com.dralatec.bin.BDaily;
import com.dralatec.pub.DCGraphics;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.scroll.IScrollWindow;

public class ScrollExampleDaily extends DCGraphics implements IScrollWindow {
	private U userData=null;
	private GameMain gameMain=null;
	public ScrollExampleDaily(U userData,GameMain gameMain){
		this.userData=userData;
		this.gameMain=gameMain;
	}
	public void setY(int y) {
		
	}
	public void drawContent(int x, int y, int w, int h, int parentalpha) {
		int num=Daily.getNum();
		Image img=Res.getBin(B.ID_DAILY).loadRawTemp(BDaily.DAILY_BG_PNG);
		Image img1=Res.getBin(B.ID_DAILY).loadRawTemp(BDaily.DAILY_ING_PNG);
		Image img2=Res.getBin(B.ID_DAILY).loadRawTemp(BDaily.DAILY_OK_PNG);
		int	w1=img.getWidth();
		int h1=img.getHeight();
		GCanvas.g.batch.begin();
		GCanvas.g.setBuffer(true);
		// The background image holds two frames stacked vertically: finished tasks take the lower
		// half (source y h1/2) and others the upper. With h1 = 100, row 2 is drawn at y+6+54*2 =
		// y+114.
		for( int i=0;i<num;i++){
			GCanvas.g.drawPartImage(img, x + 10, y + 6 + (h1 / 2 + 4) * i, 0, gameMain.daily[i].isFinished()? h1/2 : 0, w1, h1 / 2,
					20);
		}
		GCanvas.g.batch.end();
		GCanvas.g.setBuffer(false);
		for( int i=0;i<num;i++){
			
			if (gameMain.daily[i].isFinished())//已经完成
			{
				GCanvas.g.drawImage(img2, x + 25, y + 8 + (h1 / 2 + 4) * i, 20);
				int dailyw = gameMain.getCurLiveNess();
				// bdailyw[i] is set inside this block, so it runs at most once per task slot for
				// as long as this U data lives.
				if (!userData.bdailyw[i])
				{
					dailyw += ((i == 7) | (i == 0) | (i == 1) ) ? 2 : 0;
					dailyw += ((i >= 2) & (i <= 5) ) ? 3 : 0;
					dailyw += ((i == 6) | (i == 8) | (i == 11) | (i == 12) ) ? 5 : 0;
					dailyw += ((i == 9) | (i == 19) ) ? 10 : 0;
					dailyw += ((i == 10) ) ? 15 : 0;
					dailyw += ((i >= 13) & (i <= 18) ) ? 4 : 0;
					dailyw += ((i >= 20) & (i <= 22) ) ? 1 : 0;
					userData.bdailyw[i] = true;
				}				
			}
			else
			{
				GCanvas.g.drawImage(img1, x + 25, y + 8 + (h1 / 2 + 4) * i, 20);
			}
		}
		//画字
		GCanvas.g.setFont(Res.getFont(D.FONT_20));
		GCanvas.g.batch.begin();
		GCanvas.g.setBuffer(true);
		for( int i=0;i<num;i++){
			int colorUp, colorBack;
			// Finished rows use 0x47ff47 over 0x0c6c0e; open rows use 0xffbfff over 0xb845b4.
			if (gameMain.daily[i].isFinished())//已经完成
			{
				colorUp = 0x47ff47;
				colorBack = 0x0c6c0e;
			}
			else
			{
				colorUp = 0xffbfff;
				colorBack = 0xb845b4;
			}
			GameMain.drawDCString(GCanvas.g, gameMain.daily[i].getIntro(), x + 192 - 135, y  + 10
					+ (h1 / 2 + 4) * i, 20, colorUp, colorBack);
			// For special tasks, both the current and the required value are integer-divided by
			// 10000 and shown with 万, so 25000 of 100000 reads 2万/10万; other tasks show the raw
			// counts.
			GameMain.drawDCString(
					GCanvas.g,
					gameMain.daily[i].specialID() ? ((gameMain.daily[i].getCurShow() / 10000) + "万/" + (gameMain.daily[i]
							.getRequest() / 10000) + "万") : ((gameMain.daily[i].getCurShow() ) + "/" + (gameMain.daily[i]
							.getRequest())), x + 610 - 135, y + 10 + (h1 / 2 + 4) * i,
					24, colorUp, colorBack);
		}
		GCanvas.g.batch.end(); 
		GCanvas.g.setBuffer(false);
	}
	public void drawBackGround(int x, int y, int w, int h, int alpha) {
	}

	public void drawScrollBarH(int x, int y, int w, int h, int alpha) {
	}

	public void drawScrollKnobH(int x, int y, int w, int h, int alpha) {
		
	}

	public void drawScrollBarV(int x, int y, int w, int h, int alpha) {
		x=x+10;
		GCanvas.g.setColor(0xffff00);
		GCanvas.g.setAlpha(100);
		GCanvas.g.drawLine(x-6,15+y , x-6, y + h-15);
		GCanvas.g.drawLine(x+6,15+y , x+6, y + h-15);
 		Image img=Res.getBin(B.ID_UI).loadRawTemp(94);
		GCanvas.g.drawImage(img, x,  y+5, 17);
		GCanvas.g.drawImage(img,x , y + h-5, 33, 3);
	}

	public void drawScrollKnobV(int x, int y, int w, int h, int alpha) {
		Image img=Res.getBin(B.ID_UI).loadRawTemp(95);
		GCanvas.g.drawImage(img, x +10+2, y + 18, 17);
	}
}
