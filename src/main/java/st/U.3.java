package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;
import com.dralatec.scroll.IScrollWindow;
import com.dralatec.scroll.ScrollPanel;

import st.data.Data;
import st.data.SdkSwitch;

/**
 * Hosts the holiday, VIP pay and wanted panels. Each slides in vertically through Y and only takes
 * touches once it has settled; the Game touch callbacks all return false, so input comes only from
 * the Key button polling done while painting.
 */
public class U implements com.dralatec.pub.Game, Input.TextInputListener {
	public Stage stageH=null;
	private ScrollPanel scrollwinH=null;
	private IScrollWindow scrolldrawH=null;

	private ScrollPanel scrollwinV=null;

	public GameMain gm;
	private boolean waiCLOSE;

	//CACHE
	private int cacheID=-1;
	private boolean haveAdded;
	public Matrix4 dailyOld=new Matrix4();

	//VIP=============

	public int vipw; /**vip*/
	private int vipBarW;
	private int vipBoxY;
	public boolean vipEffect;
	private boolean vipParticleStart;
	private Particle vipUpBtnParticle;
	private Scaler upVipBtnScaler=new Scaler(0.9f,1f,1f);
	public int Vip_View;

	private boolean[] bPressVL=new boolean[5];
	private float scale=1f;//通缉奖励的闪动
	private float scale1=1f;//关闭按钮的缩放
	private int stepW;
	private float scale3=1f;//通缉奖励的领取按钮的缩放
	private float scaleC=1f;//VIP充值按钮的缩放
	
	private float scalel=1;

	public int Y=-400;
	public int vY=0 ;

	@Override
	public  boolean _touchDown(int x,int y){

		return false;
	}
	@Override
	public boolean _touchUp(int x,int y){

		return false;
	}
	@Override
	public boolean _touchDragged(int x,int y){

		return false;
	}

	/**
	 * Draws the holiday panel over the venue screen. Y moves toward 110 through uEffect, and the
	 * close button only registers once Y equals 110 and vY is 2, so it cannot be hit while the
	 * panel is still moving.
	 */
	public void paintHoliday(Graphics g) {
		paintVenueSelect(g,false);
		/* 阴影 */
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		int f=110;
		Y=uEffect(waiCLOSE,f,false);
		GameMain.drawTipBox(g, 120, Y, 564, 344);
		Image img =  Res.getBin(25).loadRawTemp(24); //关闭
		// The press animation shrinks the button by 0.02 per frame from 1 to below 0.8 (about 11
		// frames) before setting waiCLOSE, so the close happens after the press feedback finishes.
		if (bPres3) {
			if (scale3 >= 0.8) // 点击缩放大小
				scale3 -= 0.02;
			else {
				scale3 = 1;
				bPres3 = false;
				waiCLOSE=true;
			}
		}
		int w1 =  (int) (img.getWidth() * scale3);
		int h1 =  (int) (img.getHeight() * scale3);
		g.drawImage(img, 670 - img.getWidth() / 2, img.getHeight() / 2 + 11+Y,w1,h1,3, 0);

		if (!GameMain.dealTipKey()) {
			// Uses non-short-circuit &, but both sides are plain comparisons, so the result equals
			// &&.
			if (Y==f&(vY == 2)) {
				Key.AddBtn(864, 670-w1*2, f-h1, w1*3,h1*3);
			}
			if (Key.iKeyPress == 864) {
				bPres3 = true;
				Sound.playSound(0);
			}
		}
		if(!haveAdded){
			g.cache.beginCache();
			g.cache.add(Res.getBin(25).loadRawTemp(105), 525,120, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(106), 280,118, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(116), 400,120, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 300,154, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 330,90, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 480,154, 3);
			cacheID=g.cache.endCache();
			haveAdded=true;
		}
		if (cacheID>=0) {
			// The cached sprites were laid out for the panel at its resting position f; shifting
			// by f-Y makes them follow the slide-in offset Y, and the reverse translate after
			// drawing returns the shared cache matrix to where it was, so other cached drawings
			// are not left shifted.
			g.cache.getTransformMatrix().translate(0, f-Y, 0);
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);
			g.cache.end();
			g.cache.getTransformMatrix().translate(0, Y-f, 0);
		}
		scrollwinH.setY(-Y+150);
		scrolldrawH.setY(-Y+150);
		// The stage is skipped while the panel is still well above the screen; -280 is the cut-off
		// for Y.
		if(Y>-280) {
			stageH.act();
			stageH.draw();
		}
	}
	private boolean bPres;
	private boolean bPres1;
	private boolean bPres3;
	private boolean bPresC;
	/**
	 * Draws the VIP recharge panel: an animated experience bar, level markers, per-level feature
	 * tabs, a preview illustration for the selected level, and its feature list.
	 */
	private void paintVip_Pay(Graphics g){
		drawBg(g);
		g.setColor(0,0,0,120);
		g.fillRect(0,0,800,480);


		int tipW = 10+780,tipH = 425, x = 800/2 - tipW/2, y = 55;
		y= uEffect(waiCLOSE,y,false);

		GameMain.drawTipBox(g,x,y,tipW,tipH);
		Image img;
		if (!GameMain.dealTipKey()) {//关闭
			img = Res.getBin(25).loadRawTemp(24);
			if (bPres3) {
				if (scale3 >= 0.8)//缩放大小
					scale3 -= 0.02;
				else {
					scale3 = 1;
					bPres3 = false;
					waiCLOSE=true;
				}
			}
			int w1 = (int) (img.getWidth() * scale3);
			int h1 = (int) (img.getHeight() * scale3);
			g.drawImage(img, 800/2 + 383 - img.getWidth() / 2, y + 24,w1,h1, 3, 0);

			// Compares the field Y with 55 here, while the box position is held in the local y.
			if (Y==55&(vY == 2)) {
				Key.AddBtnAndRemoveOld(786, 800/2 + 383-w1*2, y-h1, w1*4, h1*3);
			}

			if (Key.iKeyPress == 786) {
				bPres3 = true;
				Sound.playSound(0);
			}
		}

		int exp_x=71;//========当前VIP经验
		int exp_y=130;
		// haveAdded and cacheID are shared by all the panels in this class, so whichever panel
		// paints first builds the cache and the others draw that same cache until haveAdded is
		// reset.
		if(!haveAdded){
			g.cache.beginCache();
			g.cache.add(Res.getBin(25).loadRawTemp(105),                        480,               20,                  20);
			g.cache.add(Res.getBin(25).loadRawTemp(106),                        260,               14, 20);//点
			g.cache.add(Res.getBin(25).loadRawTemp(121),                        400,               58, 3);//vip

			g.cache.add(Res.getBin(25).loadRawTemp(48), 300,                       98, 3);//点
			g.cache.add(Res.getBin(25).loadRawTemp(48), 372,                       36, 3);//点
			g.cache.add(Res.getBin(25).loadRawTemp(48), 472,                      100, 3);//点
			img =  Res.getBin(25).loadRawTemp(4,false);//灰底
			int barBgW = img.getWidth();
			g.cache.add(img, 71,exp_y, 20);
			img =  Res.getBin(25).loadRawTemp(5,false);//方块
			int w1 = img.getWidth();
			int h1 = img.getHeight();

			// The cap at the right end of the bar is the same tile flipped horizontally, placed
			// after the 41 tiles filled in below, at index 41.
			g.cache.addPartRotation(img, 0, 0, w1, h1, 71+barBgW+w1*41, exp_y, w1, h1, 0f, true,false);//最后一个方快翻转
			for (int i = 0; i < 41; i++)
				g.cache.add(img, 71+barBgW+w1*i, exp_y, 20);//在中间填充方块

			img =  Res.getBin(28).loadRawTemp(1);//vip文字
			int vip_w = img.getWidth();
			int vip_h = img.getHeight();
			g.cache.add(img, 400,           271, 17);
			cacheID=g.cache.endCache();
			haveAdded=true;
		}
		if (cacheID>=0) {

			// The cache transform is shared with other panels, so it is copied out before being
			// replaced and restored after drawing; dropping the restore would leave every later
			// cache draw offset by 65-Y.
			dailyOld.set(g.cache.getTransformMatrix());//保存
			g.cache.setTransformMatrix(new Matrix4().translate(0, 65-Y, 0));
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);
			g.cache.end();
			g.cache.setTransformMatrix(dailyOld);//恢复

		}


		img= Res.getBin(28).loadRawTemp(0);//底框浅色
		int spaceX=109;
		// The bar target is the marker of the current level; for example at vipLv 3 it is 71+2*109
		// = 289.
		int barRightX=exp_x+(GameMain.vipLv-1)*spaceX;
		// Grows the bar by 2 px per frame until it reaches the target. On arrival the particle
		// starts once, and the preview tab is clamped to 4 because VIP_INTRO and the tab row only
		// cover indices 0 to 4.
		if(exp_x+vipBarW<barRightX){//经验条进度
			vipBarW+=2;
			vipParticleStart=false;
		}else if(!vipParticleStart){
			Res.getParticle(17).start();
			vipParticleStart=true;
			Vip_View=GameMain.vipLv;
			if(Vip_View>4)
				Vip_View=4;
			vipw=Vip_View;
			gm.activeByVip(GameMain.vipLv);
			vipEffect=false;
		}
		int imgw=img.getWidth();

		g.drawPartImage(img, 81, Y+65 + 18 - 12, 0, 0, vipBarW, img.getHeight(), 20);
		for(int i=0;i<5;i++){
			// The current level's marker bobs by GSPlay.STEP[vipBoxY/4], and vipBoxY cycles
			// through 0..15, so the index stays within 0..3.
			gm.drawVipInfo(g,                   71 + i * spaceX,                  65 + 18 + Y - (i == (GameMain.vipLv - 1) ? GSPlay.STEP[vipBoxY / 4] : 0), i + 1);
			if (!GameMain.dealTipKey()){
				Key.AddBtnAndRemoveOld(i + 1536,                  71 + i*spaceX-35,                 65 + 18 + Y-30,                  70, 60);
				if (Key.iKeyPress == i + 1536) {
					bPressVL[i] = true;
					Sound.playSound(0);
					scrollwinV.setScrollY(0);
					gm.clearHandStage();
				}
			}
		}
		// Pre-increment, then wrap, keeps vipBoxY in 0..15.
		vipBoxY = ++vipBoxY % 16;

		g.drawParticle(Res.getParticle(17), barRightX, 65 + 18 + Y);

		int btnPayX=680;//充值按钮数值
		// Below level 5 the upgrade button is shown, with the price looked up by the current level
		// in SdkSwitch.VIP_PRICE. At level 5 or above a text line replaces the button.
		if(GameMain.vipLv<5){
			img = Res.getBin(28).loadRawTemp(3);

			if (bPresC) {
				if (scaleC >= 0.9)//缩放大小
					scaleC -= 0.02;
				else {
					scaleC = 1;
					bPresC = false;
					gm.payFor(3,false);
				}
			}
			int w1 =  (int) (img.getWidth() *upVipBtnScaler.getScale()* scaleC);
			int h1 =  (int) (img.getHeight() *upVipBtnScaler.getScale()* scaleC);
			g.drawImage(img, btnPayX, 85 + Y,w1,h1, 3, 0);
			upVipBtnScaler.update();
			int rmb_x=btnPayX-10;//=====充值数值
			int rmb_y= Y+85+45;
			int price_x = rmb_x+20;
			int price_y =  rmb_y;
			Image imgRmb = Res.getBin(12).loadRawTemp(3);
			GCanvas.g.drawImage(imgRmb, rmb_x,  rmb_y,6);

			
			Image imgNumber = Res.getBin(25).loadRawTemp(86);
			GameMain.drawImageNumber(GCanvas.g, imgNumber, SdkSwitch.VIP_PRICE[GameMain.vipLv], price_x, price_y, 6, false, 10, 0);
			// Upgrade taps are ignored while vipEffect is set, so a purchase cannot be started
			// again during the level-up effect.
			if (!GameMain.dealTipKey()&&!vipEffect) {
				Key.AddBtnAndRemoveOld(1170,610,  85 + Y-30, 140, 60);//点点升级
				if(Key.iKeyPress==1170){
					bPresC=true;
					Sound.playSound(0);
				}
			}
			if(vipUpBtnParticle!=null)
				g.drawParticle(vipUpBtnParticle,btnPayX, 85 + Y+15);
		}else{
			g.setFont(Res.getFont(0));
			GameMain.drawDCString(g, Data.stringsstrings[66], 650, 85 + Y, 3, 0xffff00, 0x5f3c00);
		}

		img = Res.getBin(25).loadRawTemp(21);
		int w=img.getWidth();
		int h=img.getHeight();
		int exp_y2 = 192+Y -12;
		int starX = 120;
		spaceX = 142;
		g.drawImage(Res.getBin(28).loadRawTemp(2), starX + vipw * spaceX, exp_y2 + 2, 3);
		Image img1 =  Res.getBin(28).loadRawTemp(11);
		Image imgn  = Res.getBin(28).loadRawTemp(4);
		for(int i=0;i<5;i++){
			// A pressed tab shrinks by 0.02 per frame to below 0.9 and then resets. It keeps
			// setting Vip_View and vipw each frame while pressed, which selects that tab.
			if (bPressVL[i]) {
				if (scalel >= 0.9)
					scalel -= 0.02;
				else {
					scalel = 1;
					bPressVL[i] = false;
				}
				g.drawImage(img,                        starX + spaceX * i,                  exp_y2,
						img.getWidth()*scalel,                        img.getHeight()*scalel,
						3, 0);
				Vip_View=i;
				vipw=i;
			}else
				g.drawImage(img,starX + spaceX *i, exp_y2,3);
			if (!GameMain.dealTipKey()){
				Key.AddBtnAndRemoveOld(i + 1280, starX + spaceX*i-50, exp_y2-30, 100, 60);
				if (Key.iKeyPress == i + 1280) {
					bPressVL[i] = true;
					Sound.playSound(0);
					scrollwinV.setScrollY(0);
					gm.clearHandStage();
				}
			}
			g.drawImage(img1, starX + spaceX*i-8, exp_y2,  3);//田字格
			GSPlay.drawImageNumber(g, imgn, i, starX + spaceX*i + 22 - 8 + 7, exp_y2,
					3, false, 5);


		}
		g.setColor(0, 0, 0, 120);
		// Dims the tabs to the left of the selected one (vipw) and, in the next fill, the tabs to
		// its right, leaving the selected tab clear. At vipw 0 the left width is negative.
		g.fillRect(starX - w / 2,  exp_y2-h/2-1, vipw*spaceX-8, 47);

		g.setColor(0, 0, 0, 120);
		g.fillRect(starX+(vipw+1)*spaceX - w / 2-59, exp_y2-h/2-1, (4 - vipw)*spaceX, 47);


		int c_y = 304+Y;
		switch(Vip_View){
			case 3:	////花环剑
				img = Res.getBin(23).loadRawTemp(2);//剑
				w = img.getWidth();h = img.getHeight();

				g.drawImageRotation(img, 125 - w / 2, c_y - h/2-29, w, h, 336);

				img = Res.getBin(23).loadRawTemp(6);//花环

				w = img.getWidth();h = img.getHeight();
				g.drawImageRotation(img, 124 - w / 2, c_y+46- h/2, w, h, 10);

				img = Res.getBin(2).loadRawTemp(5);//看台
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 201, c_y - 13, w, h, 3, 0);
				break;
			case 0://比赛休息时间2倍
				img = Res.getBin(25).loadRawTemp(81);//秒表
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 125,c_y - 25, w*1.4f, h*1.4f, 3, 0);

				img = Res.getBin(2).loadRawTemp(2);//树
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 125-30,c_y+42, w, h, 3,2);
				img =  Res.getBin(25).loadRawTemp(75);
				w=img.getWidth();
				h=img.getHeight();
				g.drawImage(img, 190,c_y+22,w*1.1f,h*1.1f, 3, 0);
				break;
			case 1://场边广告
				img = Res.getBin(25).loadRawTemp(93);//黄丝带
				w = img.getWidth();h = img.getHeight();
				g.drawImageRotation(img, 180-w/2,c_y+22-h/2, w, h, 330);
				img =  Res.getBin(25).loadRawTemp(29);//啤酒
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 89, c_y+50, w, h, 3, 0);
				img =  Res.getBin(5).loadRawTemp(5);//蓝色
				w = img.getWidth();h = img.getHeight();
				g.drawPartImage(img, 79,c_y-67, w-196, 0, 196, h, 20);
				img =  Res.getBin(5).loadRawTemp(9);//医生
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 103, c_y-36,w*.65f,h*.65f, 3, 0);
				break;
			case 2://夺冠援助
				img =  Res.getBin(9).loadRawTemp(1);//围墙钱
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 106,c_y-17, w*.58f,h*.58f, 3, 0);
				img =  Res.getBin(25).loadRawTemp(39);//金牌
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 102, c_y+56+4, w, h, 3, 0);
				img =  Res.getBin(2).loadRawTemp(4);//距离
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 197, c_y+37, w, h, 3, 0);


				img = Res.getBin(25).loadRawTemp(108);//金银
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img,183, c_y-31, w, h, 3, 0);
				break;
			case 4://教练向导
				img =  Res.getBin(25).loadRawTemp(77);
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 100, c_y-39, w*.65f, h*.65f, 3, 0);
				img =  Res.getBin(2).loadRawTemp(6);//炮台
				w = img.getWidth();h = img.getHeight();

				g.drawImage(img, 96, c_y+41, w, h, 3,2);

				img =  Res.getBin(25).loadRawTemp(81);//秒表
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 180, c_y+17, w*1.2f, h*1.2f, 3, 0);
				break;
		}

		// The features are laid out in columns of 4: i/4 picks the column (240 px apart) and i%4
		// the row (45 px apart).
		int num=VIP_INTRO[Vip_View].length;
		starX=272;int starY=237+Y;
		int spaceY=45;spaceX=240;
		g.setBuffer(true);
		g.batch.begin();
		for(int i=0;i<num;i++){
			g.drawImage(Res.getBin(28).loadRawTemp(9),starX+i/4*spaceX,starY+i%4*spaceY,3);
		}
		g.batch.end();
		g.setBuffer(false);

		g.setFont(Res.getFont(1));
		g.setBuffer(true);
		g.batch.begin();
		for(int i=0;i<num;i++){
			GameMain.drawDCString(GCanvas.g, VIP_INTRO[Vip_View][i], starX+16+i/4*spaceX,starY+i%4*spaceY, 6,0xff88ff,0x760a71);
		}
		g.batch.end();
		g.setBuffer(false);
	}
	/**
	 * Draws the wanted panel. The reward badge pulses between scale 0.9 and 1.1 only once the
	 * wanted task is complete, and the claim button grants the reward only then; otherwise it
	 * shows a tip.
	 */
	private void paintWanted(Graphics g){
		drawBg(g);

		/* 阴影 */
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		int f=106;
		Y=uEffect(waiCLOSE,f,false);

		boolean isOver=gm.wanted.isOver();
		GameMain.drawTipBox(g, 169, Y, 464, 348);
		if(!haveAdded){
			g.cache.beginCache();
			g.cache.add(Res.getBin(25).loadRawTemp(105), 470,72, 20);
			g.cache.add(Res.getBin(25).loadRawTemp(106), 270,66, 20);
			g.cache.add(Res.getBin(25).loadRawTemp(122), 400,118, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 300,150, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 372,82, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 450,145, 3);
			Image img = Res.getBin(29).loadRawTemp(0);//通缉说明
			g.cache.add(img, 400,157, 17);
			cacheID=g.cache.endCache();
			haveAdded=true;
		}
		if (cacheID>=0) {
			dailyOld.set(g.cache.getTransformMatrix());//保存
			g.cache.setTransformMatrix(new Matrix4().translate(0, f-Y, 0));
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);

			g.cache.end();
			g.cache.setTransformMatrix(dailyOld);//恢复
		}
		GCanvas.g.setFont(Res.getFont(3));
		GameMain.drawDCString(g, gm.wanted.getCondition1String(),400,Y+144,3, 0x8c4b39, 0xffffff);//==通缉
		GameMain.drawDCString(g, gm.wanted.getCondition2String(),400,Y+186,3, 0x8c4b39, 0xffffff);

		GCanvas.g.setFont(Res.getFont(0));
		Image img;
		if (isOver) {
			img = Res.getBin(29).loadRawTemp(1);//通缉可领取
			g.drawImage(img, 450, Y+204, 20);
			img = Res.getBin(25).loadRawTemp(77);//大徽章
			
			
			int w = (int) (img.getWidth() * scale);
			int h = (int) (img.getHeight() * scale);
			switch (stepW) {
				case 0:
					scale += 0.003;
					if (scale >= 1.1)
						stepW++;
					break;
				case 1:
					scale -= 0.003;
					if (scale <= 0.9)
						stepW = 0;
					break;
			}
			// While the claim press runs, the badge follows the press scale scale3 instead of the
			// pulse scale. The same scale3 is also used by the close buttons of the other panels.
			w = (int) (img.getWidth() * (bPres ? scale3 : scale));
			h = (int) (img.getHeight() * (bPres ? scale3 : scale));
			g.drawImage(img, 400, 306-45+Y, (int)( w*.7), (int)(h*.7), 3,0);
		} else { //未完成时,不可领取
			img = Res.getBin(25).loadRawTemp(77);//大徽章
			g.drawImage(img, 400,   306-45+Y,img.getWidth()/2,img.getHeight()/2, 3, 0);
		}
		if (!GameMain.dealTipKey()) {
			/* 领取按钮 */
			Key.AddBtn(769, 400-img.getWidth()/2, 412-img.getHeight()/2, img.getWidth(), img.getHeight());
			if (Key.iKeyPress == 769) {
				bPres = true;
				Sound.playSound(0);
			}
			if (bPres) {
				if (scale3 > 0.8)//缩放大小
					scale3 -= 0.02;
				else {
					scale3 = 1;
					bPres = false;
					// isOver was read at the start of this frame, so the reward decision uses the
					// state from before the press animation finished.
					if (isOver) {//可领取
						gm.addWantedReward();
						Tips.makeTip(100,400,330,33,true);
					} else //不可领取
						Tips.makeTip(Data.stringsstrings[25], 400, 330, 33, 0xffff00, 0x5f3c00, true);
				}
			}
		}

		if (!GameMain.dealTipKey()) {
			img =  Res.getBin(25).loadRawTemp(24);//关闭
			if (bPres1) {
				if (scale1 >= 0.8)
					scale1 -= 0.02;
				else {
					scale1 = 1;
					bPres1 = false;
					waiCLOSE=true;
				}
			}
			int w =  (int) (img.getWidth() * scale1);
			int h =  (int) (img.getHeight() * scale1);
			g.drawImage(img, 590 + img.getWidth() / 2, 14 + img.getHeight() / 2+Y, w,h,
					3, 0);//缩放
			if (Y==f&(vY == 2)) {
				Key.AddBtn(768, 590 - (img.getWidth()), f +14-img.getHeight(), img.getWidth()*3, img.getHeight()*3);
			}
			if (Key.iKeyPress == 768) {
				bPres1 = true;
				Sound.playSound(0);
			}
		}

	}

}
