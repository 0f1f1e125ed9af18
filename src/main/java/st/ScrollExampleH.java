/*
 * Draws a two-card holiday panel in a scroll window for consecutive holiday ids. The ids start at
 * gm.holidayIndex when a holiday is running (any value other than -1) and at gm.holidayNext
 * otherwise. Card backgrounds are batched first, then the tag or in-progress badge, the holiday
 * picture and its frame, and then the date and description text. setY must run before drawContent,
 * because the text clip value uses the stored y.
 */
package st;

import com.dralatec.bin.B;
import com.dralatec.bin.BHoliday;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.scroll.IScrollWindow;

public class ScrollExampleH implements IScrollWindow {

	private int vcount;
	private int y;
	private U userData=null;
	public ScrollExampleH(U userData){
		this.userData=userData;
	}
	public void setY(int y) {
		this.y=y;
	}
	public void drawContent(int x, int y, int w, int h, int parentalpha) {
		x=x+20;
		int seasonnum=2;
		Image img=Res.getBin(B.ID_HOLIDAY).loadRawTemp(BHoliday.HOLIDAY_BG_PNG);
		Image img1=Res.getBin(B.ID_HOLIDAY).loadRawTemp(BHoliday.HOLIDAY_TAG_PNG);
		Image img2=Res.getBin(B.ID_HOLIDAY).loadRawTemp(BHoliday.HOLIDAY_WBOX_0_PNG);
		Image img4=Res.getBin(B.ID_UI).loadRawTemp(8);
		int	w1=img.getWidth();
		int h1=img.getHeight();
		GCanvas.g.setFont(Res.getFont(D.FONT_22));
		// Cards sit half the background height plus 45 px apart, starting 35 px down. With h1 =
		// 200 they start at y+35 and y+180.
		int spaceY=h1/2+45;
		int offY=35;
		GCanvas.g.setBuffer(true);
		GCanvas.g.batch.begin();
		for( int i=0;i<seasonnum;i++){
			int srcY=0;
			// Only the first card can be the running holiday, and then it uses the lower half of
			// the background sheet.
			if(i==0&&userData.gm.holidayIndex!=-1){						
				srcY=h1/2;
			}
			GCanvas.g.drawPartImage(img, x + 10, y + offY + (i ) * spaceY, 0, srcY, w1, h1 / 2,
					20);
		}
		GCanvas.g.batch.end();
		GCanvas.g.setBuffer(false);

		for( int i=0;i<seasonnum;i++){

			if(i==0&&userData.gm.holidayIndex!=-1){				
				GCanvas.g.drawImage(img4, x + 410, y + offY + (i ) * spaceY + 10, 20);	
				GCanvas.g.drawImage(Res.getBin(B.ID_HOLIDAY).loadRawTemp(BHoliday.HOLIDAY_HOING_PNG), x + 410 + 16, y + offY + (i) * spaceY + 20, 20);
			}else{
				GCanvas.g.drawImage(img1, x + 364, y + offY + (i ) * spaceY, 20);	
			}
			// holidayId is worked out the same way in this loop and in the text loop below, so the
			// picture and the text of a card stay matched.
			int holidayId=0;
			if(userData.gm.holidayIndex!=-1){
				holidayId=userData.gm.holidayIndex+i;
			}else{
				holidayId=userData.gm.holidayNext+i;
			}			
			// Holiday pictures sit in the holiday bin at holidayId + 2, so id 0 loads entry 2.
			GCanvas.g.drawImage(Res.getBin(B.ID_HOLIDAY).loadRawTemp(holidayId+2),  x + 10, y + offY + (i  ) * spaceY, 20);	
			GCanvas.g.drawImage(img2, x + 10 - 2, y + offY +(i ) * spaceY -2, 20);	
		}
		for( int i=0;i<seasonnum;i++){
			int holidayId=0;
			int colorUp,colorUp2, colorBack;
			if(i==0&&userData.gm.holidayIndex!=-1){//当前就是节日
				colorUp = 0xf8fff8;
				colorUp2 = 0x10ff10;
				colorBack = 0x065D0A;
			}else{
				colorUp = 0xf8fff8;
				colorUp2 = 0xff88ff;
				colorBack = 0x911E8A;
			}
			if(userData.gm.holidayIndex!=-1){
				holidayId=userData.gm.holidayIndex+i;
			}else{
				holidayId=userData.gm.holidayNext+i;
			}			
			// The last argument is the screen height minus the stored y and the window height. It
			// comes from setY, not from this call's y parameter.
			GameMain.draw3CString(GCanvas.g, Holiday.getDateDesc(holidayId),x + 165, y + offY + (i ) * spaceY + 10 , 20, colorUp, colorUp2, colorBack,2,GCanvas.ch-(this.y+h));
			GameMain.draw3CString(GCanvas.g, Holiday.getContent(holidayId),x + 165, y + offY + (i ) * spaceY + 46 , 20, colorUp, colorUp2, colorBack,2,GCanvas.ch-(this.y+h));
		}
	
	}
	public void drawBackGround(int x, int y, int w, int h, int alpha) {

	}

	public void drawScrollBarH(int x, int y, int w, int h, int alpha) {
	}

	public void drawScrollKnobH(int x, int y, int w, int h, int alpha) {
	}

	public void drawScrollBarV(int x, int y, int w, int h, int alpha) {
		// The track has fixed extents: lines run from y+20 to y+260 at x-8 and x+14. Image 94 is
		// drawn at the top and again at y+248 through drawImageRotation.
		GCanvas.g.setAlpha(90);
		GCanvas.g.setColor(0xffff00);
		GCanvas.g.drawLine(x-8,20+y , x-8, y + 260);
		GCanvas.g.drawLine(x+14,20+y , x+14, y + 260);
 		Image img=Res.getBin(B.ID_UI).loadRawTemp(94);
		GCanvas.g.drawImage(img, x-10,  y+6, 20);
		GCanvas.g.drawImageRotation(img,x-10 , y + 248,img.getWidth(),img.getHeight(),0,false,true);
	}

	public void drawScrollKnobV(int x, int y, int w, int h, int alpha) {
		Image img=Res.getBin(B.ID_UI).loadRawTemp(95);
		GCanvas.g.drawImage(img, x + 4, y + 31, 20);
	}
}
