package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;
import com.dralatec.text.TextContainer;
import com.dralatec.text.TextUtil;
import st.data.Data;

public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {

	public static boolean showBomb=true;
	public int count1,count2;
	public static int vipLv=1;
	public static int mode=-1;
	private U u;
	public boolean showTutorial;
	private int dlgFrame;
	private float cntDlg;
	private float dlgBoxScale;
	private boolean vipPressed;
	private boolean leftDlg;
	private boolean bJumeXiPai;
	public Game1 game;
	public int nowUser;
	public int pandoraCountdown;
	public boolean
		dailyActived,
		wantedActived,pandoraActived;
	public Wanted wanted;
	public boolean wantedTutorial;
	public int whichModeInPrice;
	public int whichModeInVip;
	private float vipBtnScale;
	private boolean[] btnPress;
	private Scaler rightBtnScaler;
	private final int[] BTN_UNLOCK_VIP_LEVEL;
	public boolean showWantedHanding;
	private int bombUiId;
	private boolean showUseBomb;
	public boolean hasShowCloseTip;
	public boolean hasShowPandoraHand;
	private TextContainer txtDlg;
	private boolean showDlg;
	private Stage bombStage;
	private int bombAlpha;
	public int superBomb;

	private int bombOffy;

	public int diamond;
	public int getDiamond;

	public int getDiamond(){
		return diamond;
	}

	public void setDiamond(int n){
		diamond=n;
	}

	public void addDiamond(int n){
		diamond+=n;
		// Diamonds are clamped so the balance never goes below zero.
		if(diamond<0)diamond=0;
	}

	public void drawVip(Graphics g,int x,int y,boolean addBtn){
		if(showVipBtn()){
			Image imgVip=Res.getBin(25).loadRawTemp(38);
			int imgW=imgVip.getWidth();
			int imgH=imgVip.getHeight();
			g.drawImage(imgVip, x, y, (int)(imgW*vipBtnScale), (int)(imgH*vipBtnScale), 3, 0);
			if(!dealTipKey()&addBtn)
				Key.AddBtn(300, x-imgW/2, y-imgH/2, imgW, imgH);
			if(Key.iKeyPress==300&&!vipPressed){
				vipPressed=true;
				vipBtnScale=1;
				Sound.playSound(0);
			}
			if(isActived()){
				// While pressed, the level digit is moved right by a third of the width the icon
				// lost, so it stays on the shrinking icon.
				float pressOffset=vipPressed?(imgW-imgW*vipBtnScale)/3:0;
				int numX=(int)(x-imgW/2+24+pressOffset);
				int numY=y-imgH/2+22;
				Image imgNum
				=Res.getBin(25).loadRawTemp(91);
				// The digit strip holds six equal glyphs indexed by vipLv, so vipLv is expected to
				// stay within 0..5.
				int imgW1=imgNum.getWidth()/6;
				int imgH1=imgNum.getHeight();
				g.drawPartImage(imgNum, imgW1*vipLv, 0, imgW1, imgH1, numX, numY, (int)(imgW1*vipBtnScale), (int)(imgH1*vipBtnScale), 3, 0);
			}
			if(vipPressed){
				// The press shrinks the button by 0.02 per frame. Once it drops below 0.9, the
				// size resets and the pay flow starts. Mode 23 is entered only when payFor returns
				// false.
				if(vipBtnScale>=0.9f)vipBtnScale-=0.02;
				else{
					vipPressed=false;
					vipBtnScale=1;
					whichModeInVip=mode;
					u.pressStartBtnToPay=false;
					if(!payFor(0,false))setMode(23);
				}
			}
		}
	}

	public void drawVipInfo(Graphics g,int x,int y,int vipLv){
		g.drawImage(Res.getBin(25).loadRawTemp(16), x, y, 3);
		GSPlay.drawImageNumber(g, Res.getBin(25).loadRawTemp(91), vipLv, x, y-4, 3, false, 6);
	}

	public void drawNumMoney(Graphics g,int x,int y,int anchor,int money,int base,boolean gray){
		Image imgNum;
		if(gray)imgNum=Res.getBin(25).loadGrayTemp(89);
		else imgNum=Res.getBin(25).loadRawTemp(89);
		// Below base, the plain number is drawn. At or above base, the value is shown in units of
		// 10000 next to a suffix image. For example, 250000 is drawn as 25.
		if(money<base)drawImageNumberSpace(g, imgNum, money, x, y, anchor, money<0,12,0,-2);
		else{
			Image img;
			if(gray)img=Res.getBin(25).loadGrayTemp(125);
			else img=Res.getBin(25).loadRawTemp(125);
			int length = (""+(money/10000)).length();
			// The estimated text width is 15 px per digit plus 20 for the suffix. It is used to
			// place the suffix when the anchor is horizontally centred.
			int txtW=length*15+20;
			if((anchor&8)!=0){
				g.drawImage(img,x,y,anchor);
				drawImageNumberSpace(g, imgNum, money/10000, x-20, y, anchor, money<0,12,0,-2);
			}
			else if((anchor&1)!=0){
				int imgX=x+txtW/2;
				g.drawImage(img,imgX,y,10);
				drawImageNumberSpace(g, imgNum, money/10000, imgX-20, y, 10, money<0,12,0,-2);
			}
		}
	}

	public void drawMoney(Graphics g){
		drawMoney(g,2,2);
	}

	public void drawMoney(Graphics g,int x,int y){
		int xOff,yOff;
		xOff=x;yOff=y;
		int offx=29;
		int ww=49;
		g.drawImage(Res.getBin(25).loadRawTemp(12),xOff,yOff,20);
		Res.getBin(25).loadRawTemp(89);
		int money=getPlayerMoney();
		drawNumMoney(g, xOff+offx+ww, yOff+15, 3, money, 100000, false);
		xOff=x+166+32;
		yOff=y+15;
		Image imgDiamond=Res.getBin(25).loadRawTemp(84);
		if(getDiamond()<100000)
			drawImageNumberSpace(g, imgDiamond, getDiamond(), xOff, yOff, 3,false,10,0,-2);
		else{
			int txtW=(""+getDiamond()/10000).length()*15+20;
			g.drawImage(Res.getBin(25).loadRawTemp(124),xOff+txtW/2,yOff,10);
			drawImageNumberSpace(g, imgDiamond, getDiamond()/10000,xOff+txtW/2-20, yOff, 10,false,10,0,-2);
		}
		if(isActived()){
			g.drawImage(Res.getBin(25).loadRawTemp(99),x+161,y+19,3);
			boolean first=isFirstPay();
			if(first){
				g.drawImage(Res.getBin(25).loadRawTemp(45),x+151,y+19+7,20);
				g.drawParticle(Res.getParticle(19),x+150+43,y+19+8+30);
			}
			if(!(dealTipKey()|showWantedHanding|hasShowPandoraHand)&&mode!=28){
				Key.AddBtnAndRemoveOld(900,x+136,y-2,107,45);
				if(Key.iKeyPress==900){
					Sound.playSound(0);
					GameMain.setMode(37);
					whichModeInPrice=GameMain.mode;
				}
			}
		}
	}

	public void drawPlayRightBtn(Graphics g,boolean addBtn){
		if(showRightBtn()){
			int x=735;
			int y=50;
			int spaceY=82;
			int imgID=0;
			for(int i=0;i<3;i++){
				// A button is skipped while vipLv is below its unlock level minus one. An unlock
				// level of 3 therefore shows from vipLv 2. Skipped buttons take no vertical slot,
				// so later buttons move up.
				if(vipLv<BTN_UNLOCK_VIP_LEVEL[i]-1){
					continue;
				}
				boolean active=false;
				boolean scale=false;
				switch(i){
				case 2:
					imgID=39;active=wantedActived;
					if(active){
						if(wanted.isOver()||wantedTutorial&&showWantedHanding)scale=true;
					}
					break;
				case 0:imgID=33;active=dailyActived;
					if(active)
						scale=dailyNew();
					break;
				case 1:imgID=29;active=pandoraActived;
					if(active)
						scale=pandoraCountdown==0;
					break;
				}
				Image btn;
				if(active){
					// The pandora button is grey whenever its countdown is running, even when
					// active. Its coloured part is drawn as a rising bar further down.
					if(i==1){
						if(scale)
							btn=Res.getBin(25).loadRawTemp(imgID);
						else btn=Res.getBin(25).loadGrayTemp(imgID);
					}
					else btn=Res.getBin(25).loadRawTemp(imgID);
				}
				else btn=Res.getBin(25).loadGrayTemp(imgID);
				int w=btn.getWidth();
				int h=btn.getHeight();
				if(Key.iKeyPress==i+500){
					btnPress[i]=true;
					Sound.playSound(0);
				}
				// While a button is held it draws at a fixed 90% size. Otherwise it pulses with
				// rightBtnScaler only when its scale flag is set.
				g.drawImage(btn,x+w/2,y+h/2,btnPress[i]?w*0.9f:(w*(scale?rightBtnScaler.getScale():1)),btnPress[i]?h*0.9f:(h*(scale?rightBtnScaler.getScale():1)),3,0);
				if(i==0&&scale){
					drawNewMark(g, x+w/2+20, y+h/2-20);
				}
				if(i==1){
					if(active&&!scale){
						btn=Res.getBin(25).loadRawTemp(imgID);
						// Bar height is proportional to the countdown's share of its full span:
						// 150 when Card.isUsed[5] is set, else 300. With a 300 span and h=80, a
						// countdown of 150 gives colorH=40, so the lower half is redrawn in full
						// colour over the grey button.
						int colorH=h*pandoraCountdown/(Card.isUsed[5]?30*5:60*5);
						g.drawPartImage(btn, x+w/2, y+h, 0, colorH, w, h-colorH, 33);
					}
					if(active)
						drawTimer(g, x+w/2, y+h);
				}
				if(!dealTipKey()&addBtn)
					Key.AddBtnAndRemoveOld(i+500, x, y, w, h);
				y+=spaceY;
			}
			rightBtnScaler.update();
		}
	}

	private void showBomb(){
		showBomb=false;
		if(bombStage==null)
			bombStage=new Stage(800,480,false,GCanvas.g.batch);
		bombStage.clear();
		int uiBombId=14;
		// When no super bombs remain, a different bomb image is shown. Its id is kept in bombUiId
		// so that clearBomb animates the same actor.
		if(superBomb<=0)uiBombId=145;
		bombUiId=uiBombId;
		Image bomb=Res.getBin(25).loadRawTemp(uiBombId);
		bomb.actor.setOrigin(bomb.getWidth()/2, bomb.getHeight());
		bombStage.addActor(createActor(bomb.actor, 400, 0, 33, Actions.sequence(Actions.moveTo(400, bomb.getHeight()-35, 1.2f,Interpolation.swing))));
		// Existing buttons are cleared so that nothing behind the bomb stays pressable while it
		// drops in.
		Key.ClearBtn();
	}

	private void clearBomb(){
		int uiBombId=bombUiId;
		Image bomb=Res.getBin(25).loadRawTemp(uiBombId);
		bomb.actor.clearActions();
		bomb.actor.setOrigin(bomb.getWidth()/2, bomb.getHeight());
		bomb.actor.addAction(Actions.sequence(Actions.moveTo(400, 0, 0.6f,Interpolation.swing)));
	}

	private void drawSuperBomb(Graphics g){
		if(bombStage!=null){
			bombStage.act(Gdx.graphics.getDeltaTime());
			bombStage.draw();
		}
		if(showUseBomb){
			bombOffy+=3;
			// The use-bomb button is registered only after the slide-in reaches its final 100 px
			// offset. Taps are ignored during the animation.
			if(bombOffy>100){
				bombOffy=100;
				if(!dealTipKey())Key.AddBtnAndRemoveOld(400,340, bombOffy+24-15, 120, 120);
			}
			bombAlpha+=4;
			if(bombAlpha>128)bombAlpha=128;
		}
	}

	private void setDlg(int role,int act,boolean left){
		// A dialog is never opened over the close tip or the tutorial, and never restarted while
		// one is already showing.
		if(!(hasShowCloseTip||showTutorial)&&!showDlg){
			showDlg=true;
			dlgFrame=0;
			cntDlg=0;
			dlgBoxScale=0;
			leftDlg=left;
			if(txtDlg==null)txtDlg=new TextContainer();
			GCanvas.g.setFont(Res.getFont(0));
			txtDlg.setText(Data.stringsstrings[22]);
			txtDlg.setRect(800, 480);
			txtDlg.setScrollWidth(0);
			txtDlg.splitByWidth(146,"/","|",false,false);
		}
	}

	private void drawDlg(Graphics g){
		if(showDlg){
			int offx=230;
			int framey=160;
			int x=leftDlg?offx:800-offx;
			int y=framey;
			Image img=Res.getBin(25).loadRawTemp(15);
			int imgW=img.getWidth();
			int imgH=img.getHeight();
			int anchor=leftDlg?36:40;
			g.drawImage(img,x,y,(int)(imgW*dlgBoxScale),(int)(imgH*dlgBoxScale),anchor,leftDlg?0:2);
			boolean boxOK=false;
			dlgBoxScale+=0.1f;
			// The box grows by 0.1 per frame up to 1.1. Text is drawn only once it reaches that
			// size.
			if(dlgBoxScale>1.1f){
				dlgBoxScale=1.1f;
				boxOK=true;
			}
			int boxW=(int)(imgW*dlgBoxScale);
			if(boxOK){
				GCanvas.g.setFont(Res.getFont(0));
				int lineSpace=0;
				int lineC=txtDlg.getLines();
				int txtH=(lineC)*(int)TextUtil.lineHeight(lineSpace);
				// A single line is centred in the box. Multiple lines start 18 px inside the edge
				// nearest the anchor, and the offset is negated when the box opens to the left.
				int off=lineC==1?boxW/2:leftDlg?18:boxW-18;
				if(!leftDlg)off=-off;
				int txtX=x+off;
				int txtY=y-(int)(69*dlgBoxScale)-txtH/2;
				for(int i=0;i<lineC;i++){
					draw3CString(g, txtDlg.getString(i), txtX, txtY+i*(int)TextUtil.lineHeight(lineSpace),lineC==1?17:20,0xFFFFFF,0xFFCCFF,0x7F007F, 2);
				}
			}
			cntDlg+=Gdx.graphics.getDeltaTime();
			// The dialog closes about 3.5 seconds after it opened, counted from the frame delta
			// times.
			if(cntDlg>3.5f)
				showDlg=false;
		}
	}

	private void drawXiPai(Graphics g,int size,int num,int x,int y,boolean bShadow,int frame){
		drawXiPai(g, size, num, x, y, bShadow, frame,1);
	}

	private void drawXiPai(Graphics g,int size,int num,int x,int y,boolean bShadow,int frame,float scale){
		if(num>0){
			int file=0;
			switch(size){
			case 1:file=11;break;
			case 0:file=8;break;
			}
			int w=getPaiWH(size)[0],h=getPaiWH(size)[1];
			Res.getBin(10).loadRawTemp(file);
			// Extra cards are shown as 2 px slices of the card's bottom edge stacked under the top
			// card, one slice per extra card.
			if(num>1){
				// stacked card edges below the top card
				for(int i=0;i<num-1;i++)
					g.drawPartImage(Res.getBin(10).imgImageTemp,x-w/2,y-0+h+i*(2),0,h-2,w,2,20);
			}
			if(scale==1)g.drawImage(Res.getBin(10).imgImageTemp,x-w/2,y,20);
			else g.drawImage(Res.getBin(10).imgImageTemp,x-w/2,y+h/2,(int)(w*scale),(int)(h*scale),3,0);
		}
	}

	private void paintXiPai(Graphics g){
		switch(Key.iKeyPress){
		// Key codes 55 and -5 skip the shuffle animation and go straight to mode 3.
		case 55:case-5:bJumeXiPai=true;setMode(3);break;
		}
		int x=400;
		int y=0+150;
		switch(count1%6){
		case 0:
			drawXiPai(g, 1, 6, x, y, false, 0);
			break;
		case 1:
			drawXiPai(g, 1, 2, x, y+8, false, 0);
			drawXiPai(g, 1, 2, x+10, y, true, 0);
			drawXiPai(g, 1, 2, x-10, y-4, true, 0);
			break;
		case 2:
			drawXiPai(g, 1, 2, x, y+8, false, 0);
			drawXiPai(g, 1, 2, x+11, y-5, true, 0);
			drawXiPai(g, 1, 2, x-23, y+9, true, 0);
			break;
		case 3:
			drawXiPai(g, 1, 2, x-16, y+9, true, 0);
			drawXiPai(g, 1, 2, x, y+1, true, 0);
			drawXiPai(g, 1, 2, x+11, y-5, true, 0);
			break;
		case 4:
			drawXiPai(g, 1, 2, x-20, y+9, true, 0);
			drawXiPai(g, 1, 2, x, y+1, true, 0);
			drawXiPai(g, 1, 2, x+21, y-5, true, 0);
			break;
		case 5:
			drawXiPai(g, 1, 2, x+17, y+7, true, 0);
			drawXiPai(g, 1, 2, x-12, y+5, true, 0);
			drawXiPai(g, 1, 2, x, y-3, true, 0);
			break;
		}
		drawPress5Jump(g);
		// The shuffle ends on its own once count1 passes 25.
		if(count1>25){
			setMode(3);
		}

	}

	private int getNumPlayer(){
		return 3;
	}

	public boolean bDealOK;
	public boolean bSpaceCardAdd;

	public int spaceX;
	private void Deal(){
		if(bDealOK){
			// Spreading and closing only start once the player's hand has reached the full
			// CardNum.
			if(game.cardNumber[0]<game.CardNum)return;
			if(bSpaceCardAdd){
				spaceX+=3;
				if(spaceX>=38){
					spaceX=38;
					setMode(4);
					bSpaceCardAdd=false;
				}
			}
			// Closing ends at spaceX 0, where game.toByte() runs once. bSpaceCardAdd is then set
			// again, so the next spread can begin.
			if(!bSpaceCardAdd){
				spaceX-=3;
				if(spaceX<=0){
					spaceX=0;
					game.toByte();
					bSpaceCardAdd=true;
				}
			}
		}
		if(!bDealOK)
		switch(Key.iKeyPress){
		// Skipping the deal fills every hand to CardNum at once and deals the rest of the player's
		// cards in one step.
		case -5:case 55:
			for(int i=0;i<getNumPlayer();i++){
				game.cardNumber[i]=game.CardNum;
			}
			game.dealMeAll();
			bDealOK=true;
			break;
		}
		// A card is dealt only on odd count2 ticks where count1 is a multiple of 3. Each deal
		// raises every hand by one, capped at CardNum. The deal counts as done when the last
		// player's hand is full.
		if(!bDealOK&&count2%2==1&&nowUser==0){
			switch(nowUser){
			case 0:
				if(count1%3==0){
					if(nowUser==0)
					game.dealSingle();
					for(int i=0;i<getNumPlayer();i++){
						game.cardNumber[i]++;
						if(game.cardNumber[i]>=game.CardNum)
							game.cardNumber[i]=game.CardNum;
					}
					if(game.cardNumber[getNumPlayer()-1]>=game.CardNum){
						bDealOK=true;
					}
				}
				break;
			}
		}
	}

	private int getCardNumDeskCenter(){
		// Fewer cards are left on the desk as the player's hand grows: 3 below 6 cards, 2 below
		// 12, and 1 after that.
		return game.cardNumber[0]<6?3:
			game.cardNumber[0]<12?2:1;
	}

	private void drawDealPlayerCards(Graphics g){
		int w=getPaiWH(1)[0],h=getPaiWH(1)[1],space=spaceX;
		int x,y;
		int cardPerLine=20;
		int cardWidth=w;
		if(game.cardNumber[0]<=cardPerLine){
			// The row is centred from the gaps between cards plus one card width. For example,
			// with 20 cards, spaceX 38 and width 60, the row is 38*19+60 = 782 wide, so x = 9.
			x=(800-(space*(Math.min(game.CardNum, cardPerLine)-1)+cardWidth))/2;
			y=385-12;
			// The count11%3>=0 test is always true, so a card is held back from the drawn hand
			// whenever count1 is a multiple of 5. This hides the card that is still in flight.
			paintPlayerCards1(g,0,game.cardNumber[0]-(nowUser==0?(count1%3)>=0&&(count1%5)<=0?1:0:0),x,y,38);
		}
		else{
			x=(800-(space*(game.CardNum-cardPerLine-1)+cardWidth))/2;
			y=313;
			paintPlayerCards1(g,cardPerLine,game.cardNumber[0]-(nowUser==0?(count1%3)>=0&&(count1%5)<=0?1:0:0),x,y,38);
			x=(800-(space*(cardPerLine-1)+cardWidth))/2;
			y=373;
			paintPlayerCards1(g,0,cardPerLine ,x,y,38);
		}
	}

}
