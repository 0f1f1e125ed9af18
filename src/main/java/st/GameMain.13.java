package st;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.Debug;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import com.dralatec.pub.Tools;

public class GameMain implements com.dralatec.pub.Game,IWindow,IInfo,ITip{
	
	public Game1 game;
    public static int mode = -1;
    public static int iSelVenue;
    public int BID_JIAO;
    public int BID_1FEN;
    private int fenEffFrame;
    private int fenEffUser;
    private boolean showFenEff;
    private int iSelJiaoFen;
    private int[] CardsOutType;
    private boolean bCuoPai;
    private int newMode;
    public int count1;
    public int index1;
    public int Lord;
    private int waitMax;
    private boolean waitInit;
    private int lordIcoEffectFrame;
    private int cntLordIcoEffect;
    private boolean showLordIcoEffect;
    private boolean only3fen;
    public int nowUser;
    private boolean canDipaiMove;
    private int cntDipaiMove;//底牌移动时的计数器
    private boolean[] dipaiShow;//底牌动画播完后才显示到屏幕里
    public Stage pandoraCardStage;
    public DCActor [] pandoraCardActor;
    public int spaceX;
    public static int tutorialIndex;
    public boolean showTutorial;
	public static int ox,oy;
	
	/**
	 * Maps a touch point to the index of the player's card under it, or -1 when the point is
	 * outside the hand row. The spacing here must match the spacing used to draw the hand, or taps
	 * select the wrong card.
	 */
	private int getCardIndex(int pointx, int pointy) {
        int cardsPerLine = 20;
        int pos = 373;
        int min;
        if (this.game.cardNumber[0] > cardsPerLine) {
            min = cardsPerLine;
        } else {
            min = this.game.cardNumber[0];
        }
        int paiNum = this.game.cardNumber[0];
        int spaceX = 38;
        if (paiNum > 1) {
            // Spreads the hand across 790 pixels minus one card width. For example, 17 cards with
            // an 80-pixel card give (790-80)/16 = 44.
            spaceX = (790 - this.getPaiWH((int)0)[0]) / (paiNum - 1);
        }
        // The step is capped at card width minus 10 so a small hand still overlaps and does not
        // fan out too far.
        if (spaceX > this.getPaiWH((int)0)[0] - 10) {
            spaceX = this.getPaiWH((int)0)[0] - 10;
        }
        // Only the first line of up to 20 cards is measured, so the hit area never covers more
        // than 20 cards.
        int w = (min - 1) * spaceX + this.getPaiWH((int)0)[0];
        // Centres the hand row on an 800-pixel-wide screen.
        int posX = 800 - w >> 1;
        int n;
        // Half a card width of slack on the right lets a tap on the exposed part of the last card
        // still count.
        if (pointy >= pos && pointy <= pos + this.getPaiWH((int)0)[1] && pointx >= posX && pointx <= posX + w + (this.getPaiWH((int)0)[0] / 2)) {
            n = (pointx - posX) / spaceX;
            // The slack past the last card would give an index one past the end, so the index is
            // clamped to the last card.
            if (n > min - 1) {
                n = min - 1;
            }
        } else {
            n = -1;
        }
        return n;
    }
	
	private void paintExpand(Graphics g) {
        if (this.count1 < 4) {
            ++this.count1;
        } else {
            if (this.count1 <= 8) {
                Res.getBin(10).loadRawTemp((int)8);
                for (int i = 0; i < 3; ++i) {
                    if (this.count1 < i + 4) {
                        continue;
                    }
                    g.drawImage(Res.getBin(10).imgImageTemp, i * 111 + 241, 135.0f, 20);
                }
            }
            ++this.count1;
            if (this.count1 > 8) {
                this.setMode(5);
            }
        }
    }
	
	private void CompareJiaoFen() {
        // Bidding ends once all three players have bid (a value of -1 means not yet bid) or as
        // soon as the current player bids 3.
        if (this.game.fen[0] > -1 && this.game.fen[1] > -1 && this.game.fen[2] > -1 || this.game.fen[this.nowUser] == 3) {
            int max = -1;
            int user = -1;
            if (this.game.fen[this.nowUser] == 3) {
                this.game.lord = this.nowUser;
            } else {
                // The highest bid wins, and ties go to the lowest seat, because only a strictly
                // greater bid replaces the current best.
                for (int i = 0; i < this.getNumPlayer(); ++i) {
                    if (this.game.fen[i] <= max) {
                        continue;
                    }
                    max = this.game.fen[i];
                    user = i;
                }
                this.game.lord = user;
            }
            // The winner is kept in Lord while game.lord is reset to -1, so the lord icon stays
            // hidden until the reveal sequence sets it again.
            this.Lord = this.game.lord;
            this.game.lord = -1;
            this.showLordIcoEffect = true;
            this.lordIcoEffectFrame = 0;
            this.cntLordIcoEffect = 0;
            // The human seat 0 goes straight to the next mode, while a computer lord waits 10
            // ticks first.
            if (this.Lord == 0) {
                this.setMode(6);
            } else {
                this.setWait((int)6, (int)10, (boolean)true);
            }
        } else {
            ++this.index1;
        }
    }
	
	/**
	 * Mode 13 is a wait state. The mode to resume and the wait length are stored here, before the
	 * mode switch.
	 */
	private void setWait(int imode, int max, boolean init) {
        this.waitInit = init;
        this.waitMax = max;
        this.newMode = imode;
        this.setMode(13);
    }
	
	private void keyPressJiaoFen(int key) {
        int scores = 0;
        int i;
        // Finds the highest bid from the other seats. A value of -1 (no bid yet) never beats the
        // starting 0.
        for (i = 1; i < this.getNumPlayer(); ++i) {
            if (this.game.fen[i] <= scores) {
                continue;
            }
            scores = this.game.fen[i];
        }
        boolean first = this.game.jiaoPia == 0;
        // This is the number of bid buttons. For example, a first bidder with no higher bid gets
        // 4-0-1 = 3 buttons (1, 2 and 3 points). A later bidder facing a top bid of 1 gets 4-1-0 =
        // 3 buttons (pass, 2 and 3).
        int jiaofen_count = 4 - scores - (first ? 1 : 0);
        if (this.index1 == 0) {
            if (this.nowUser != 0) {
                this.game.giveScores((int)this.nowUser);
                int num = 0;
                for (i = 0; i < this.getNumPlayer(); ++i) {
                    // Counts the other seats that passed with 0.
                    if(i == nowUser || this.game.fen[i] != 0)continue;
                    ++num;
                }
                // When every other seat has passed, the computer may not pass as well, so it is
                // forced to bid 1 or 2.
                if (num == this.getNumPlayer() - 1) {
                	this.game.fen[nowUser] = Tools.NextInt(1, 2);
                }
                Sound.playSound((int)(this.nowUser == 0 ? (this.game.fen[this.nowUser] == 1 ? 13 : (this.game.fen[this.nowUser] == 2 ? 14 : (this.game.fen[this.nowUser] == 3 ? 15 : 12))) : (this.game.fen[this.nowUser] == 1 ? 17 : (this.game.fen[this.nowUser] == 2 ? 18 : (this.game.fen[this.nowUser] == 3 ? 19 : 16)))));
                this.CompareJiaoFen();
                this.showFenEff = true;
                this.fenEffFrame = 0;
                this.fenEffUser = this.nowUser;
                return;
            }
            // Input is ignored while an info dialog or the tutorial covers the screen.
            if(Info.isShown() || showTutorial)return;
            switch (key) {
                case -5: 
                case 55: 
                case -6: 
                case 200: 
                case 201: 
                case 202: {
                    Sound.playSound((int)0);
                    // Keys 200 to 202 are the on-screen bid buttons registered in paintJiaoFen.
                    // They select the button directly by its offset.
                    if (Key.iKeyPress >= 200 && Key.iKeyPress <= 202 && iSelJiaoFen != Key.iKeyPress - 200) {
                        iSelJiaoFen = Key.iKeyPress - 200;
                    }
                    // In this state only the top button is accepted. Any other choice shows a tip
                    // and leaves the bid unset.
                    if (only3fen) {
                        if (iSelJiaoFen != jiaofen_count - 1) {
                            Tips.makeTip((String)"\u8bf7\u9009\u62e93\u5206", (int)400, (int)280, (int)33, (int)16776960, (int)6241280, (boolean)true);
                            break;
                        }
                        game.fen[0] = 3;
                        only3fen = false;
                        clearHandStage();
                    } else if (iSelJiaoFen == 0 && !first) {
                        game.fen[0] = 0;
                    } else {
                        scores = 0;
                        for (i = 1; i < getNumPlayer(); ++i) {
                            if (game.fen[i] <= scores) {
                                continue;
                            }
                            scores = game.fen[i];
                        }
                        // Button i stands for the bid i plus the current top bid, plus 1 for the
                        // first bidder. This matches the labels drawn in paintJiaoFen.
                        game.fen[0] = (first ? 1 : 0) + (iSelJiaoFen + scores);
                        if (game.fen[0] == 3) {
                            playGetLordSnd();
                        }
                    }
                    Debug.print((String) ("fen[0] = " + game.fen[0]));
                    this.CompareJiaoFen();
                    if(this.tutorialIndex == 0){
                    	Talking.onBegin((String) "02_\u70b9\u51fb\u62a2\u5206_\u9996\u6b21");
                    	Talking.onCompleted((String) "02_\u70b9\u51fb\u62a2\u5206_\u9996\u6b21");
                    }else if(this.tutorialIndex == 1){
                    	Talking.onBegin((String) "07_\u70b9\u51fb\u62a2\u5206_\u4e8c\u6b21");
                    	Talking.onCompleted((String) "07_\u70b9\u51fb\u62a2\u5206_\u4e8c\u6b21");
                    }else if(this.tutorialIndex == 2){
                    	Talking.onBegin((String) "12_\u70b9\u51fb\u62a2\u5206_\u4e09\u6b21");
                    	Talking.onCompleted((String) "12_\u70b9\u51fb\u62a2\u5206_\u4e09\u6b21");
                    }
                    break;
                }
                case -3: 
                case 54: {
                    --iSelJiaoFen;
                    if (iSelJiaoFen >= 0) break;
                    // Moving left from the first button wraps to the last one.
                    iSelJiaoFen = jiaofen_count - 1;
                    break;
                }
                case -4: 
                case 56: {
                    ++iSelJiaoFen;
                    // Moving right from the last button wraps to the first one.
                    if (iSelJiaoFen < jiaofen_count) break;
                    iSelJiaoFen = 0;
                }
            }
        } else {
            // For computer turns, index1 counts ticks as a delay. At tick 10 the turn passes on,
            // and the counter wraps at 30.
            if (this.index1 == 10) {
                this.InCreaseUser((int)1);
                // InCreaseUser resets index1 to 0 when the turn reaches seat 0, and the increment
                // is skipped so the human's turn starts at 0.
                if (this.index1 == 0) {
                    return;
                }
            }
            ++this.index1;
            if (this.index1 >= 30) {
                this.index1 = 0;
            }
        }
    }
	/**
	 * 发底牌
	 */
	private void dipai() {
	
		// The bottom cards must be added before each hand is reset, so the lord's card layout
		// includes them.
		game.AddDiPai();
        for (int i = 0; i < this.getNumPlayer(); ++i) {
            this.game.setParam((int)i);
            this.game.setParamBack((int)i);
            this.game.outInit();
            this.game.nowNumber[i] = -1;
        }
        this.setFirstUser((int)this.game.lord);
	}
	
	private void setFirstUser(int user) {
        this.nowUser = user;
        this.index1 = 0;
        this.InCreaseUser((int)0);
    }
    private void InCreaseUser(int count) {
        // A count of 0 re-initialises the current seat without advancing; any positive count moves
        // exactly one seat.
        if (count > 0) {
            ++this.nowUser;
            this.nowUser %= this.getNumPlayer();
        }
        this.CardsOutType[this.nowUser] = 0;
        if (this.nowUser == 0) {
            this.index1 = 0;
        }
        if (GameMain.mode == 5 && this.nowUser == 0) {
            this.count1 = 0;
        }
        // The played cards are cleared only in modes 9 and 10.
        if (GameMain.mode == 9 || GameMain.mode == 10) {
            this.game.outInit((int)this.nowUser);
            this.game.nowNumber[this.nowUser] = -1;
        }
    }
    public void drawButton(Graphics g,int id,int x,int y,int anchor,boolean enable,boolean sel,float scale){
        Image imgBg =  Res.getBin(25).loadRawTemp((int)19);
        int w = imgBg.getWidth();
        int h = imgBg.getHeight();
        Image word = Res.getBin(25).loadRawTemp((int)133);
        int w1 = word.getWidth();
        int h1 = word.getHeight() / 4;
        if(scale == 1.0f){
        	g.drawImage((Image)imgBg, (int)(x + w / 2), (int)(y + h / 2), (int)(0x02 | 0x01));
        	g.drawPartImage((Image)word, (int)(x + w / 2), (int)(y + h / 2), (int)0, (int)(id * h1), (int)w1, (int)h1, (int)(0x02 | 0x01));
        }else{
        	g.drawImage((Image)imgBg, (int)(x + w / 2), (int)(y + h / 2), (int)((int)((float)w*scale)),(int)(((float)h*scale)), (int)(0x02 | 0x01),0);
        	g.drawPartImage((Image)word,(int)0,(int) (id * h1), (int)w1, (int)h1, (int)(x + w / 2), (int)(y + h / 2),(int) (w1*scale), (int)(h1*scale),(int) (0x02 | 0x01),0);
        }
    }
	
    public void drawCOMOption(Graphics g,int x,int y,int op){
        Image box = Res.getBin(25).loadRawTemp((int)15);
        if(x > 400){
            g.drawImage((Image)box, (int)x, (int)y, (int)0x11, (int)2);
        }else{
            g.drawImage((Image)box, (int)x, (int)y, (int)0x11);
        }
        Image word = Res.getBin(25).loadRawTemp((int)133);
        int w = word.getWidth();
        int h = word.getHeight() / 4;
        g.drawPartImage((Image)word, (int)x, (int)(y + 37), (int)0, (int)(op * h), (int)w, (int)h, (int)0x11);
    }
    private void paintJiaoFen(Graphics g) {
        for (int i = 1; i < this.getNumPlayer(); ++i) {
            this.paintNowFen(g, (int)i, (int)this.game.fen[i]);
        }
        if (this.nowUser != 0) {
        	return;
        }
        int scores = 0;
        for (int i = 1; i < this.getNumPlayer(); ++i) {
            if (this.game.fen[i] <= scores) {
                continue;
            }
            scores = this.game.fen[i];
        }
        boolean first = this.game.jiaoPia == 0;
        int num = 4 - scores - (first ? 1 : 0);
        int w_b = 118;
        int spaceB = 55;
        // Centres the row of num buttons, each 118 wide with a 55 gap, on x = 400.
        int x_b = 400 - (num * w_b + (num - 1) * spaceB) / 2;
        int y_b = 292;
        for (int i = 0; i < num; ++i) {
        	this.drawButton((Graphics)g, (int)(first ? this.BID_1FEN + i + scores : (i == 0 ? this.BID_JIAO : this.BID_1FEN + i + scores - 1)), (int)(x_b + i * (w_b + spaceB)), (int)y_b, (int)20, (boolean)true, (boolean)(Key.iKeyPress == 200 + i), (float)(Key.iKeyPress == 200 + i ? 0.9f : 1.0f));
        	if(!Info.isShown()&&!showTutorial)Key.AddBtnAndRemoveOld(200+i, x_b + i * (w_b + spaceB), 292-10, w_b, 62);
        }
        
    }
    private void paintNowFen(Graphics g,int user,int scores){
    	if(scores >= 0){
    		this.drawCOMOption((Graphics)g, (int)(user == 1 ? 487 : 313), (int)45, (int)(scores + 0));
    		if(showFenEff){
    			fenEffFrame++;
    			// The bid effect lasts 3 paint calls. The counter advances once for every seat
    			// drawn with a bid.
    			if(fenEffFrame > 2){//3帧
    				showFenEff = false;
    				fenEffFrame = 0;
    			}
    		}
    	}

    } 
    
    private void paintDipai(Graphics g) {
        // Every two frames the flip image for the three bottom cards changes. From count 7 on, the
        // face-up cards and particles are drawn instead.
        switch (this.count1) {
            case 0: 
            case 1: 
            case 2: {
            	paintDiPai(g, 241, 111, false, 0);
                break;
            }
            case 3: 
            case 4: {
            	paintDiPai(g, 241, 111, false, 1);
                break;
            }
            case 5: 
            case 6: {
            	paintDiPai(g, 241, 111, false, 2);
                break;
            }
            default: {
            	paintDiPai(g, 241, 111, true, 0);
            }
        }
        if (this.count1 <= 17) {
            return;
        }
        this.setMode(8);
    }
    private void paintDiPai(Graphics g,int x,int jiangeX,boolean beLight,int pic) {
        int posX = x;
        int posY = 135;
        if (!beLight) {
            Res.getBin(10).loadRawTemp(pic + 8);
            for (int i = 0; i < this.game.DipaiNum; ++i) {
                g.drawImage(Res.getBin(10).imgImageTemp, i * jiangeX + posX + GameMain.ox, posY + GameMain.oy, 20);
            }
            return;
        }
        if(pandoraCardStage!=null){
        	pandoraCardStage.act();
        	pandoraCardStage.draw();
        }
        this.paintDiPai(g, 0,posX + GameMain.ox, posY + GameMain.oy, jiangeX);
        for (int i = 0; i < 3; ++i) {
        	paintParticl1(g, (int)(this.getPaiWH((int)0)[0] / 2 + posX + i * jiangeX + GameMain.ox), (int)(posY + GameMain.oy + this.getPaiWH((int)0)[1] / 2));
        }
    }
    public void paintDiPai(Graphics g,int size,int posX,int posY,int jiangeX){
    	// Walks the 54-bit card mask. Bits 52 and 53 are the two jokers; any other bit i has suit
    	// i & 3 and rank i / 4.
    	for (int i = 0,n=0; i < 54; ++i) {
            if ((game.pai>>i & 1L) <= 0L) {
                continue;
            }
            if (i == 52) {
            	if(dipaiShow[n]){
            		drawPai((Graphics)g, (int)0, (int)1, (int)13, (int)((int)pandoraCardActor[n].getX()), (int)((int)pandoraCardActor[n].getY()), (boolean)false, (float)pandoraCardActor[n].getScaleX(), (boolean)true);
                }
                posX += jiangeX;
                continue;
            }
            if (i == 53) {
                if(dipaiShow[n]){
        			drawPai((Graphics)g, (int)0, (int)0, (int)13, (int)((int)pandoraCardActor[n].getX()), (int)((int)pandoraCardActor[n].getY()), (boolean)false, (float)pandoraCardActor[n].getScaleX(), (boolean)true);
                }
                posX += jiangeX;
                continue;
            }
            if(dipaiShow[n]){
            	drawPai((Graphics)g, (int)0, (int)(i & 3), (int)(i / 4), (int)((int)pandoraCardActor[n].getX()), (int)((int)pandoraCardActor[n].getY()), (boolean)false, (float)pandoraCardActor[n].getScaleX(), (boolean)true);
            }
            posX += jiangeX;
            // The actor index n stays at 2 or below so it never goes past the three bottom-card
            // actors. It is not advanced after a joker.
            if (++n <= 2)continue;
            n = 2;
        }
    }
    private void paintLordMove(Graphics g) {
        // On odd frames game.lord is set to -1, which makes the lord icon blink.
        this.game.lord = this.count1 % 2 == 0 ? this.Lord : -1;
        switch (this.count1) {
            case 1: 
            case 2: {
            	paintDiPai(g, 241, 111, false, 0);
                break;
            }
            case 3: 
            case 4: {
            	paintDiPai(g, 241, 111, false, 0);
                break;
            }
            default: {
            	paintDiPai(g, 241, 111, false, 0);
            }
        }
        if (this.count1 <= 15) {
            return;
        }
        this.game.lord = this.Lord;
        this.setMode(7);
    }
    private void _ticker_DipaiMove(){
    	if(canDipaiMove){
    		cntDipaiMove++;
    		boolean eff = Lord == 0;
    		// The bottom cards reach the lord's hand at tick 20. If the human is the lord, a short
    		// squeeze-and-spread of the hand follows: the gap goes from 10 to 0 over ticks 20 to
    		// 25, then back up to 10.
    		if(cntDipaiMove == 20){
    			dipai();
    			if(eff){
    				bCuoPai = true;
    				spaceX = 10;
    			}
    		}
    		if(eff){
    			if(cntDipaiMove >= 20&&cntDipaiMove<=25){
    				spaceX -= 2;
    				if(spaceX < 0)spaceX = 0;
    			}else if(cntDipaiMove >= 26&&cntDipaiMove<=31){
    				spaceX += 2;
    				if(spaceX > 10)spaceX = 10;
    			}else if(cntDipaiMove == 32){
    				bCuoPai = false;
    			}else if(cntDipaiMove >40){
		            this.setMode(9);
		            this.index1 = 0;
		            // The winning bid is multiplied by the venue's base score once, when play
		            // begins.
		            this.game.fen[this.Lord] *= Venue.getBaseFen((int)iSelVenue);
		            System.out.println("MODE_LORDMOVE : game.fen[Lord] = " + game.fen[Lord]);
    			}
    		}else if(cntDipaiMove>20){
	            this.setMode(9);
	            this.index1 = 0;
	            this.game.fen[this.Lord] *= Venue.getBaseFen((int)iSelVenue);
	            System.out.println("MODE_LORDMOVE : game.fen[Lord] = " + game.fen[Lord]);
    		}
    	}
    }
    /**移动底牌动画开始*/
    private void paintDipaiMove(Graphics g) {
        this.paintDiPai(g, 241, 111, true, 0);
    }
    private int getDir(int lord) {
        int dir = -1;
        switch (lord) {
            case 0: {
                dir = 3 ;
                break;
            }
            case 1: {
                dir = 1;
                break;
            }
            case 2: {
            	dir = 0;
            }
        }
        return dir;
    }
    public void drawPaiNum(Graphics g) {
        int i;
        Image bg = Res.getBin(25).loadRawTemp(9);
        Image num = Res.getBin(25).loadRawTemp(86);
        bg.getWidth();
        bg.getHeight();
        int x = 117;
        int y = 195;
        int moveNum = 0;
        // While the bottom cards are still flying to a computer lord, the cards not yet shown are
        // added to that lord's displayed count. The count is capped at 20.
        if (GameMain.mode == 8 && this.Lord != 0) {
            i = 0;
            while (i < this.dipaiShow.length) {
                if (!this.dipaiShow[i]) {
                    ++moveNum;
                }
                ++i;
            }
        }
        i = 0;
        while (i < this.getNumPlayer()) {
            switch (this.getDir(i)) {
                case 0: {
                    g.drawImage(bg, ox+x, oy+y, 17);
                    int i1 = game.cardNumber[2],lord_n = 2;
                    GSPlay.drawImageNumber(g, num,  Math.min((this.Lord == lord_n ? moveNum : 0)+i1, 20), ox+x, oy+y+19, 3, false, 10);
                    break;
                }
                case 1: {
                    g.drawImage(bg, ox+683, oy+y, 17);
                    int i1 = game.cardNumber[1],lord_n = 1;
                    GSPlay.drawImageNumber(g, num, Math.min((this.Lord == lord_n  ? moveNum : 0)+i1, 20), ox+683, oy+y+19, 3, false, 10);
                    break;
                }
            }
            ++i;
        }
    }
    public void drawLordIco(Graphics g, int lo) {
        // A negative value means there is no lord, so nothing is drawn.
        if (lo >= 0) {
            int x = 0;
            int y = 0;
            int h = 0;
            switch (lo) {
                case 0: {
                    x = 1;
                    y = 360;
                    h = 4 | 0x20;
                    break;
                }
                case 1: {
                    x = 683;
                    y = 195;
                    h = 1 | 0x20;
                    break;
                }
                case 2: {
                    x = 117;
                    y = 195;
                    h = 1 | 0x20;
                }
            }
            g.drawImage(Res.getBin(25).loadRawTemp((int)68), (int)ox+x, (int)oy+y+5, (int)h);
        }
    }
    private void drawDeskOutCard(Graphics g) {
    }
    private void drawUserCardsAndOutCards(Graphics g) {
        for (int i = 1; i < this.getNumPlayer(); ++i) {
            this.paintUserOutCard(i, g);
        }
        this.paintUserOutCard(0, g);
        this.paintPlayerCards(g);
    }
    public void paintUserCard(Graphics g,int x,int y,int user,int cardsPerLine,int spaceX){
        this.game.paintOut((Graphics)g, (int)1, (int)x, (int)y, (int)user, (int)cardsPerLine, (int)spaceX, (boolean)false, (boolean)false, (boolean)false);
    }
}
