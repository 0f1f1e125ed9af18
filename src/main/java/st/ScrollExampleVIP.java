/*
 * Lists the perks of one VIP level in a scroll window, with the level picked by userData.Vip_View.
 * drawContent passes levels 0 to 4 to drawVipList. drawVipList records the level in userData.vipw,
 * draws one background image per row and then batches one text line per row from stringstr. Any
 * other Vip_View value draws nothing and leaves vipw unchanged.
 */
package st;

import com.dralatec.bin.B;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.scroll.IScrollWindow;

public class ScrollExampleVIP implements IScrollWindow {
	
	private U userData=null;
	/**
	 * Row n holds the perk lines of VIP level n. The rows have 8, 6, 7, 5 and 5 entries, and
	 * drawVipList may show fewer lines than a row holds.
	 */
	private String [][]stringstr={
			{"500星币","解锁：新手晋级赛","解锁：超级炸弹","解锁：每日活跃任务","解锁：节日活动","激活：幸运塔罗牌","激活：美女“结衣”","激活：潘多拉卡"},
			{"解锁：专业挑战赛","解锁：潘多拉魔盒","升级：记牌器","解锁：主题2和背景2","激活：美女“馨予”","激活：飞机卡"},
			{"解锁：高手血拼赛","解锁：美女大悬赏","记牌器功能升至满级","激活：美女换装","可装备卡片：2个","激活：美女“志玲”","激活：翻倍卡"},
			{"解锁：至尊争霸赛”","激活：超级卡片礼包","解锁：主题3和背景3","激活：美女“碧婷”","激活：火箭卡"},
			{"解锁：癞子帝王赛","激活：终极豪华礼包","可装备卡片：3个","激活：美女“露依”","激活：保险卡"},
	};
	public ScrollExampleVIP(U userData){
		this.userData=userData;
	}
	public void setY(int y) {
		
	}
	public void drawContent(int x, int y, int w, int h, int parentalpha) {
		switch (userData.Vip_View) {
		case 0:
			drawVipList(x,y,0);
			break;
		case 1:
			drawVipList(x,y,1);
			break;
		case 2:
			drawVipList(x,y,2);
			break;
		case  3:
			drawVipList(x,y,3);
			break;
		case  4:
			drawVipList(x,y,4);
			break;
		
		default:
			break;
		}

		
	}
	private void drawVipList(int x,int y,int n){		//n是stringstr的第一维下标，n==0是vip0
		
		Image imgA=Res.getBin(B.ID_VIP).loadRawTemp(9);
		// vipw is written on every draw, so it always follows the level last shown.
		userData.vipw=n;
		// The row count per level is 5, 6, 6, 5, 5 for n = 0 to 4. Each count must not exceed the
		// length of stringstr[n], or the index goes out of range.
		int  N=(n==4|n==0|n==3)?5
				:(n==1|n==2)?6
				:4;
		for (int i = 0; i < N; i++) {
				GCanvas.g.drawImage(imgA, x+25,y+2+i*(imgA.getWidth()+6),20);//画背景
		}
		GCanvas.g.batch.begin();
		GCanvas.g.setBuffer(true);
		for (int i = 0; i <N; i++) {
			
			GameMain.drawDCString(GCanvas.g, stringstr[n][i], x+55,y+2+i*35, 20, 0xFF88FF,0x760A71);
		}
		GCanvas.g.batch.end();
		GCanvas.g.setBuffer(false);
	};
	public void drawBackGround(int x, int y, int w, int h, int alpha) {

	}

	public void drawScrollBarH(int x, int y, int w, int h, int alpha) {
	}

	public void drawScrollKnobH(int x, int y, int w, int h, int alpha) {
	}

	/**
	 * Draws a faint track at alpha 10 between y+15 and y+95. Image 94 caps both ends, and the
	 * lower cap is drawn at y+80 through drawImageRotation.
	 */
	public void drawScrollBarV(int x, int y, int w, int h, int alpha) {
		GCanvas.g.setAlpha(10);
		GCanvas.g.setColor(0xffff00);
		GCanvas.g.drawLine(x-8,15+y , x-8, y + 95);
		GCanvas.g.drawLine(x+14,15+y , x+14, y + 95);
 		Image img=Res.getBin(B.ID_UI).loadRawTemp(94);
		GCanvas.g.drawImageRotation(img, x-11,  y+80, img.getWidth(), img.getHeight(),0, false,true);
		GCanvas.g.drawImage(img, x-11 , y -2, 20);
	}

	public void drawScrollKnobV(int x, int y, int w, int h, int alpha) {
		Image img=Res.getBin(B.ID_UI).loadRawTemp(95);
		GCanvas.g.drawImage(img, x - 9, y + 24, 20);
	}
}
