package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import com.dralatec.pub.Tools;
import com.dralatec.scroll.ScrollPanel;

import st.data.Data;
import st.data.MyLog;

// Painting code for the tarot card screen and the daily reward screen,
// plus the background helper they share.
public class OverlayScreen implements com.dralatec.pub.Game, Input.TextInputListener {

	// cache
	private int cacheID = -1;
	public Matrix4 dailyOld = new Matrix4();

	// 宝箱是否打开
	public boolean[] dailyBoxHasOpened = new boolean[5];

	
	private boolean haveAdded;
	private boolean haveAddedDaily;
	
	private boolean this_view;
	private int count2;
	private int pressID;
	
	private boolean[] bTarot = new boolean[4];	
	private int degrees[] = new int[4];
	private boolean bJRefresh;
	private boolean bRefresh;	
	private Stage stage=null;
	private float scale=1f;
	private float scalet=1f;
	private boolean bPres1;
	private boolean bPres;
	private boolean bPres3;
	private float scale3=1f;
	private boolean[] bPress2=new boolean[8];
	private float scale2=1f;
	
	private boolean waiCLOSE;

	public Stage stageD = null;
	private ScrollPanel scrollwinD = null;
	public int Y = -400;
	public int vY = 0;
	public GameMain gm;
		
	private void paintTarot(Graphics g){
		int iNum=4;
		int backW=0;
		int backH=0;
		
		int offY = 12;
		paintVenueSelect(g, false);
		g.setColor(0, 0, 0, 120);
        g.fillRect(0, 0, 800, 480);        
        int disY = 65;
        uEffect(waiCLOSE , disY,false);
        int backX = 105;
        int backY = Y - offY;
        int backWidth = 590;
        int backHeight = 415;        
        
		GameMain.drawTipBox(g, backX, backY, backWidth, backHeight);
		Image img;
		
		if(!GameMain.dealTipKey()) {
			if(!gm.tarotTutoria){
				img = Res.getBin(25).loadRawTemp(24);
				// Press feedback: the icon shrinks by 0.02 per frame from 1.0 until it drops below
				// 0.8, about 11 frames, then snaps back to full size and sets waiCLOSE so the
				// slide-out effect starts.
				if(bPres3){
					if(scale3>=0.8){
						scale3-=0.02;
					}else{
						scale3=1.0f;
						bPres3=false;
						waiCLOSE=true;
					}
				}
				backW=(int) (img.getWidth()*scale3);
				backH=(int) (img.getHeight()*scale3);
				g.drawImage(img, img.getWidth() + 635, img.getHeight() / 2 + 76 - disY + Y - offY , backW, backH, 3, 0);
				
				// The close button is registered only once the panel has finished sliding in (Y at
				// its rest position and vY at 2), so it cannot be hit while moving.
				if(Y == disY & vY == 2) {
					int tipIconDisY = 64;
					int x = 635 - backW/2;
					int y = tipIconDisY - backH;					
					Key.AddBtn(832, x, y, backW * 3, backH * 3);		
				}
				if (Key.iKeyPress == 832) {
					bPres3 = true;
					Sound.playSound(0);
					pressID = -8;
					this_view = false;
				}
			}
		}
		
		// The panel background is built into the sprite cache once and then redrawn each frame by
		// id. This shares cacheID with the daily screen, so the id always belongs to whichever
		// screen built its cache last.
		if (haveAdded==false) {
            g.cache.beginCache();
            g.cache.add(Res.getBin(25).loadRawTemp(105),550, 58, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(106),250, 58, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(119),400, 63, 3);
            
            g.cache.add(Res.getBin(25).loadRawTemp(48),252, 88, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(48),310, 28, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(48),510, 96, 3);
            
            g.cache.add(Res.getBin(22).loadRawTemp(7),144, 338, 20);
            
            img = Res.getBin(22).loadRawTemp(2);
            g.cache.add(img,130, 446, 36);
            
            g.cache.addPartRotation(img, 0, 0, img.getWidth(), img.getHeight(), img.getWidth() + 130, 446 - img.getHeight(), img.getWidth(), img.getHeight(), 0, true, false);
            
            cacheID = g.cache.endCache();
            
            haveAdded = true;
        }

        if (cacheID >= 0) {
            // The cache's previous transform is saved here and put back after drawing, so other
            // cached content drawn later is not left translated by this panel's offset.
            dailyOld.set(g.cache.getTransformMatrix());
            // The cache is drawn shifted by disY - Y so that the cached layout, built at fixed
            // panel coordinates, follows the panel while it slides; when Y equals disY the shift
            // is zero and the cache lands at its built positions.
            g.cache.setTransformMatrix(new Matrix4().translate(0, disY-Y, 0));
            
            g.cache.begin();
            // GL_BLEND
            Gdx.gl.glEnable(3042);  
            // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
            Gdx.gl.glBlendFunc(770, 771); 

            g.cache.draw(cacheID);
            g.cache.end();

            g.cache.setTransformMatrix(dailyOld);
        }
		
		
		// 4个翻开的卡片			
		
		if(gm.tarotTimes<=0){
			Image priceImg = Res.getBin(22).loadRawTemp(8, false);
			g.drawImage(priceImg, 354.0f, 308.0f, 20);
		}
		
		//翻开的牌图标
		img=Res.getBin(22).loadRawTemp(0);
		Image img1=Res.getBin(25).loadRawTemp(7);
		Image img2=Res.getBin(22).loadRawTemp(5);
		backW=img.getWidth();
		backH=img.getHeight();
		int x=160;
		int y=123-disY+Y-offY;
		int padding=8;
		int dis=35;
		Image iconDiamond = Res.getBin(25).loadRawTemp(65);
		for(int i=0;i<iNum;i++){
			if(!bTarot[i]){
				
				// With no refresh running the face-down card is drawn flat. During a refresh every
				// unopened card spins in 30-degree steps; 0 to 360 takes 12 frames, and the first
				// card to reach 360 clears both refresh flags.
				if(!bRefresh&!bJRefresh)
					g.drawImage(img, i*130+152, Y+58-offY, 20);
				else if(bRefresh|bJRefresh){
					if(degrees[i]<360){
						degrees[i]+=30;
					}
					if(degrees[i] == 360){
						bJRefresh = false;
						bRefresh = false;
					}
					g.drawImageRotation(img, i*130+152, Y+58-offY, img.getWidth(), img.getHeight(), degrees[i]);
				}
				g.drawImage(img1, x+i*130, y+backH+padding, 20);
				g.drawImage(img2, x+i*130+14, y+backH+padding+7, 20);
				final int openOffY = 30;
				final int openIconOffX = 43;
				if(Tarot.getOpenRequestMoney() > 0) {
					GameMain.drawDiamond(g, Tarot.getOpenRequestMoney(), 
							iconDiamond, x+i*130+openIconOffX, y+backH+openOffY+padding+7, 
							17, false);
				}
				
				// Tutorial gating: at step 0 only the first card may be opened, at step 1 no card
				// may be opened, and outside the tutorial every card is clickable.
				if(	(!gm.tarotTutoria || gm.tarotTutorialIndex != 0 || i == 0)
						&& 
					(!gm.tarotTutoria || gm.tarotTutorialIndex != 1)
					) {// 新手引导时 不能操作
					if(!GameMain.dealTipKey()) {
						Key.AddBtnAndRemoveOld(848+i, x+i*130,backH+111+padding,img1.getWidth(),img1.getHeight());
						if (Key.iKeyPress == 848+i) {
							Sound.playSound(0);
							int requestMoney = Tarot.getOpenRequestMoney();
							int times = gm.tarotTimes;
							
							MyLog.info("tarot times=%d", times);
							// With no free draws left, the card is not opened and the purchase
							// flow is started instead.
							if(times <= 0) {
								gm.payFor(5, false);
							} else {
								bTarot[i] = true;
								degrees[i] = 0;
								gm.dailyHandler(12);
								gm.tarotTimes --;
								
								Talking.onPurchase("塔罗牌抽奖", 1, requestMoney);
								
								//首次新手引导第一次一定获得钻石
								if(gm.tarotTutoria && gm.tarotTutorialIndex == 0 && i == 0) {
									Tarot.firstOpen();
								} else {
									Tarot.open(i);
								}
								
								if(Card.isMoney(Tarot.showCardID[i])) {
									Info.setImageInfo(
											Data.stringsstrings[63].replace("$", "" + Card.getMoneyNum(Tarot.showCardID[i])), -1,
										    new int[1]);
								} else {
									Info.setImageInfo(
											Data.stringsstrings[54].replace("$", Card.getName(Tarot.showCardID[i])), -1,
										    new int[]{gm.getInfoImageID(Tarot.showCardID[i])});
								}
								// 第一次抽奖 弹出框提示
								if(gm.tarotActived && i == 0 && gm.tarotTutorialIndex == 0) {
									gm.tarotTutorialIndex = 1;
									Action action = new Action() {
										@Override
										public boolean act(float delta) {
											return true;
										}
									};

									Image hand = Res.getBin(25).loadRawTemp(57);
									gm.handStage.addActor(gm.createActor(hand.actor, 800f, 480f,
											20, Actions.sequence(Actions.moveTo(530, 398, 1, Interpolation.sine), action)));
								}
							}
							this_view = false;
							pressID = -8;
						}
					}
				}
				
			}else{
				Image imgOpenedBack=Res.getBin(22).loadRawTemp(1);
				// An opened card flips in at 30 degrees per frame and then stays at 360; degrees
				// is reset to 0 when it opens, so every flip starts from flat.
				if(degrees[i]<360){
					degrees[i]+=30;
				}
				g.drawImageRotation(imgOpenedBack, i*130+152, Y+58-offY, imgOpenedBack.getWidth(), imgOpenedBack.getHeight(), degrees[i]);
				Image imgOpenedCard = Card.getImage(Tarot.showCardID[i]);
			
				double imgScale = 0.7;
				int scaleImgWidth = (int)(imgOpenedCard.getWidth() * imgScale);
				int scaleImgHeight = (int)(imgOpenedCard.getHeight() * imgScale);
				g.drawImageRotation(imgOpenedCard, i*130+154 + img.getWidth()/2 - scaleImgWidth/2, Y+58 + img.getHeight()/2 - scaleImgHeight/2 -offY, scaleImgWidth, scaleImgHeight, degrees[i]);
			}
		}
		
		// 底部 按钮		
				int btnY = 400;
				img = Res.getBin(25).loadRawTemp(21);
				backW = img.getWidth();
				backH = img.getHeight();
				// The common refresh is blocked during tutorial step 0; during the tutorial its
				// price is forced to 0.
				if(!gm.tarotTutoria || gm.tarotTutorialIndex != 0) {
					// 新手引导时 不能操作					
					if(!GameMain.dealTipKey()) {
						Key.AddBtnAndRemoveOld(856, 465, 373, backW, backH);
						if (Key.iKeyPress == 856) {
							Sound.playSound(0);
							//钻石够吗
							
							int requestMoney = 0;
							if(!gm.tarotTutoria) {
								requestMoney = Tarot.getCommonRefreshRequestMoney();				
							}
							// The check is >=, so an exact balance is enough to pay. The diamonds
							// are deducted only after the local card state has been reset.
							if(gm.getDiamond() >= requestMoney) {
								for(int i=0;i<iNum;i++){
									bTarot[i] = false;
									degrees[i] = 0;
								}
								bPres = true;
								gm.tarotTimeRecount();
								gm.addDiamond(-requestMoney);
								Talking.onPurchase("塔罗牌普通刷新", 1, requestMoney);
								
								Tarot.commonRefresh();
								bRefresh = true;
								gm.clearHandStage();
								
							}  else {
								Info.setImageInfo(
										19, Data.stringsstrings[5], -1, new int[]{
												27 });
							}
							
							this_view = false;
							pressID = -8;
							
							// 新手引导第二次结束
							if(gm.tarotTutoria && gm.tarotTutorialIndex == 1) {
								gm.tarotTutoria = false;
							}
						}
					}
				}
				if (bPres) {
					if(scale>=0.8){
						scale-=0.02;
					}else{
						bPres=false;
						scale=1f;
					}
				}								
				g.drawImage(img, backW/2+465, backH/2+btnY-disY+Y-15 - offY, (int)(backW*scale), (int)(backH*scale), 3, 0);
				
				Image img3=Res.getBin(22).loadRawTemp(6);
				backW = img3.getWidth();
				backH = img3.getHeight();
				g.drawImage(img3, backW/2+477, backH/2+406-disY+Y-15 - offY, (int)(backW*scale), (int)(backH*scale), 3, 0);
				
				boolean bestRefresh = Tarot.canBestRefresh();
				if (bestRefresh){					
					img=Res.getBin(22).loadRawTemp(3);
				}else{		
					img=Res.getBin(22).loadGrayTemp(3);
				}
				backW = img.getWidth();
				backH = img.getHeight();	
				if (bPres1) {
					if(scalet>=0.8){
						scalet-=0.02;
					}else{
						bPres1=false;
						scalet=1f;
					}
				}	
				g.drawImage(img, backW/2+570, backH/2+365-disY+Y-15 - offY, (int)(backW*scalet), (int)(backH*scalet), 3, 0);
				
				//钻石数量 
				if(bestRefresh){				
					int money = Tarot.getBestRefreshRequestMoney();
					GameMain.drawDiamond(g, money, iconDiamond, backW/2+570, backH/2+365-disY+Y+dis-15 - offY ,
							17, false);
				}else{
					gm.drawVipInfo(g, backW/2+570-12, backH/2+365-disY+Y+37-15 - offY , 3);
					g.drawImage(Res.getBin(25).loadRawTemp(140), backW/2+570+23, backH/2+365-disY+Y + 37 - 15-offY, 3);
				}
					
				// 点击
				if(!gm.tarotTutoria && !GameMain.dealTipKey()){
					Key.AddBtnAndRemoveOld(857, 570, 338, backW, backH);
					if(Key.iKeyPress== 857){
						Sound.playSound(0);					
						// When the best refresh is not available, pressing it opens the VIP or
						// purchase flow instead.
						if(!bestRefresh){
							gm.payFor(0, true);				
						}else{
							//钻石够吗
							int requestMoney = Tarot.getBestRefreshRequestMoney();
							if(gm.getDiamond() < requestMoney) {
								Info.setImageInfo(
										19, Data.stringsstrings[5], -1, new int[]{
												27 });
							} else {
								bPres1 = true;
								bJRefresh = true;
								gm.addDiamond(-requestMoney);
								
								Talking.onPurchase("塔罗牌精品刷新", 1, requestMoney);
								Tarot.bestRefresh();
														
								gm.tarotTimeRecount();
							
								for(int i=0;i<iNum;i++){
									bTarot[i] = false;
									degrees[i] = 0;
								}

							}
							pressID = -8;
							this_view = false;
						}
					}
				}
				
				if(!gm.tarotTutoria) {					
					GameMain.drawDiamond(g, Tarot.getCommonRefreshRequestMoney(), iconDiamond, 503, backH/2+365-disY+Y+dis-15 - offY ,17, false);
				}
				// 刷新倒计时
				g.setFont(Res.getFont(0));
				GameMain.drawDCString(g, "剩余刷新时间：" + Tools.formatSecondToHHMMSS(this.gm.tarotRefreshTime), 675, Y - offY + backHeight - 19, 40, 0xffff00, 0);
		
				for(int i=0;i<4;i++){
					if(!Tarot.hasGet[i]){
						img=Card.getImage(Tarot.cardID[i]);
						backW = img.getWidth();
						backH = img.getHeight();
						
						int scaleImgWidth = (int)(backW * 0.7);
						int scaleImgHeight = (int)(backH * 0.7);
						g.drawImage(img, 180+i*75, Y+315+38-offY, scaleImgWidth, scaleImgHeight, 3, 0);
						if(!GameMain.dealTipKey()) {
							Key.AddBtnAndRemoveOld(1920+i, 180+i*75-scaleImgWidth/2, Y+315+38-offY-scaleImgHeight/2, scaleImgWidth, scaleImgHeight);
							if (Key.iKeyPress == 1920+i) {
								// Tapping a card that is already selected deselects it; tapping
								// another card selects it and restarts count2, which delays its
								// description text.
								if(pressID==i){
									pressID=-8;
									this_view=false;								
								}else{
									pressID=i;
									this_view=true;
								}
								img=Res.getBin(22).loadRawTemp(4);						
								img.actor.setOrigin(0, 0);
								// 绘制选中的card 边框
								stage.addActor(gm.createActor(img.actor, 180+i*75-28, Y+315+38-offY-100, 20, 0f, 0f, 1, Actions.scaleTo(1f, 1f, 0.5f)));
								count2=0;
							}
						}
					}
				}
		// 文字--------------------------				
				if(this_view){
					stage.act(Gdx.graphics.getDeltaTime());
					stage.draw();
				}
				GCanvas.g.setFont(Res.getFont(0));
				for(int i=0;i<iNum;i++){
					// The description shows only once count2 passes 8, so the frame's scale-in
					// animation plays first.
					if(pressID==i&&count2>8){
						GameMain.draw5CString(g, Card.getInfo(Tarot.cardID[i]),i*75+180-31+Res.getBin(22).loadRawTemp(4).getWidth()/2, Y+315+38-offY -74,3,0xffffff,0xffffff,0xffffff,0x7f007f,0x7f007f,3);
					}
				}
				
				
	}
	
	private Scaler dailyBoxScaler = new Scaler(0.9f, 1.1f, 0.5f);

	public void drawBg(Graphics g){
		if(GameMain.inVenueSel) {					
			paintVenueSelect(g,false);
		} else{
			gm.drawBG(g);
		}	
	}
	
	private void paintDaily(Graphics g){
		// 背景
		drawBg(g);
		// 遮罩层
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);
		int disY = 110;
		uEffect(waiCLOSE,disY,true);
		
		int backX = 120;
		int backY = Y;
		int backWidth = 564;
		int backHeight = 344;
		GameMain.drawTipBox(g, backX, backY, backWidth, backHeight);
		// Built once per instance; cacheID is shared with the tarot panel, so drawing both screens
		// in turn will draw the cache built most recently under this id.
		if (!haveAddedDaily) {
            g.cache.beginCache();
            g.cache.add(Res.getBin(25).loadRawTemp(105),525, 120, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(106),280, 118, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(114),400, 120, 3);
            
            g.cache.add(Res.getBin(25).loadRawTemp(48),290, 149, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(48),290, 149, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(48),470, 154, 3);
            
            g.cache.add(Res.getBin(4).loadRawTemp(12),150, 356, 20);
            g.cache.add(Res.getBin(4).loadRawTemp(9),156, 421, 20);
            
            g.cache.add(Res.getBin(4).loadRawTemp(1),162, 385, 20);
            
            cacheID = g.cache.endCache();
            
            haveAddedDaily = true;
        }

        if (cacheID >= 0) {
            dailyOld.set(g.cache.getTransformMatrix());
            g.cache.setTransformMatrix(new Matrix4().translate(0, disY-Y, 0));
            
            g.cache.begin();
            // GL_BLEND
            Gdx.gl.glEnable(3042);  
            // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
            Gdx.gl.glBlendFunc(770, 771); 

            g.cache.draw(cacheID);
            g.cache.end();

            g.cache.setTransformMatrix(dailyOld);
        }
        
        Image img = null;
        
        img = Res.getBin(25).loadRawTemp(24);
		if (bPres3) {
			if (scale3 >= 0.8) {
				scale3 -= 0.02;
			} else {
				scale3 = 1.0f;
				bPres3 = false;
				waiCLOSE = true;
			}
		}
		int tipIconOffX = 670;
		int tipIconDisY = 110; //弹框滑动距离
		int backW = (int) (img.getWidth() * scale3);
		int backH = (int) (img.getHeight() * scale3);
		g.drawImage(img, tipIconOffX-img.getWidth()/2, img.getHeight() / 2 + 121 - disY + Y, backW, backH, 3, 0);

		if(!GameMain.dealTipKey()) {			
			// Same rule as the tarot close button: the hit area exists only while the panel rests
			// at its slid-in position.
			if(Y == tipIconDisY & vY == 2) {
				Key.AddBtn(864, tipIconOffX-backW*2, tipIconDisY - backH, backW * 3, backH * 3);		
			}
			if (Key.iKeyPress == 864) {
				bPres3 = true;
				Sound.playSound(0);
			}
		}
		
		// The scroll list is moved opposite to Y so it slides together with the panel; with Y at
		// 110 it sits at 168.
		scrollwinD.setY(-Y+278);		
				
		stageD.act();
		stageD.draw();
		
        int dailyw = gm.getCurLiveNess();

        // 每20点活跃度开启一个宝箱
        int activeNum = dailyw/20;
        int initX = 259;
		for(int i = 0; i < 5; i++) {
			if(!dailyBoxHasOpened[i]) {
				float scale=1.0f;
				if (i >= activeNum) {		
					img = Res.getBin(4).loadGrayTemp(i+3);
				} else {
					img = Res.getBin(4).loadRawTemp(i+3);
				}
				if(bPress2[i]){
					// Box press feedback shrinks from 1.0 to just under 0.9, about 6 frames,
					// before the result is applied. A locked box shows a tip; an unlocked box is
					// marked opened and its reward is granted exactly once, since opened boxes are
					// no longer drawn or clickable.
					if(scale2>=0.9){
						scale2-=0.02;
					}else{
						scale2=1.0f;
						bPress2[i]=false;
						if (i >= activeNum) {		
							Tips.makeTip(Data.stringsstrings[28],400,310,3,0xffff00,0x5f3c00,true);
						} else {
							dailyBoxHasOpened[i] = true;
							gm.addLiveNessReward(i);
							Tips.makeTip(gm.getLiveNessRewardString(i), 400, 310, 3, 0xffff00, 0x5f3c00, true);
						}
					}
					scale = scale2;
				}
				
				// Only openable boxes pulse; the press scale and the pulse multiply together.
				if(i < activeNum) {
					scale *=  dailyBoxScaler.getScale();
				}
				// 最后一个宝箱调整位置
				g.drawImage(img, initX + i * 95 - ((i == 4) ? 7 : 0), 388 - img.getHeight() / 2 - disY + Y, 
						(float)img.getWidth() * scale, (float)img.getHeight() * scale,
						3, 0);
				if(!GameMain.dealTipKey()) {
					Key.AddBtn(i + 1312, i * 95 + initX - img.getWidth() / 2, 388 - img.getHeight(), 
							img.getWidth(), img.getHeight());
					if (Key.iKeyPress == i + 1312) {
						bPress2[i] = true;						
						Sound.playSound(0);
					}
				}
			}
		}
		// Updated once per frame after the loop, so all boxes pulse in step.
		dailyBoxScaler.update();
		img=Res.getBin(4).loadRawTemp(0);
		int imgw=img.getWidth();
		int imgh=img.getHeight();
		
		// The bar width is liveness times 4.7; for example, 100 liveness gives 470 pixels.
		g.drawPartImage(img, 169, Y+281, 0, 0, (int)(dailyw*4.7), imgh);
		
		
	}
	
	
}
