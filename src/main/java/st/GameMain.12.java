package st;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import com.dralatec.pub.Tools;

public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
	public static int ox, oy;
	public static int mode = -1;
	public Stage	handStage;
	private int cntArrow28;
	private int cntMoveCur;
	private int cntPaiEffect;
	public int curIndex;
	private boolean moveCurLeft, moveCurRight;
	private int[] movePai;
	public Game1 game;
	private int[] paiIndex;
	private int paiTutorialIndex;
	private boolean paiTutorial;
	public int nowUser;
	public int cardIndex;
	private DCActor		actor;
	public boolean showTutorial;
	public boolean mmTouchTutorial;
	public boolean rememberBtnTutorial;
	public boolean firstShowSuperBomb;
	private boolean showUseBomb;
	public boolean pandoraCardEffect;
	public boolean showWantedHanding, hasShowPandoraHand ;
	private boolean showPaiHand ;
	public static int round;
	public boolean bDealOK;
	public int count1, count2;
	public int spaceX;
	private boolean bCuoPai;
	private int cardOffY;
	
	private int[] dealState;
	
	private void paintDeal(Graphics g, int index, int status)
	{
		// Nothing is drawn once the last player's hand is full, and only phases 0..6 are valid;
		// 0..3 draw a card moving face down, 4 and 5 draw it face up with a shrinking offset (12,
		// then 6), 6 at its final slot.
		if(game.cardNumber[getNumPlayer() - 1] >= game.CardNum)
			return;
		if(status < 0 || status > 6)
			return;
		if (index == 0) {
			int w = getPaiWH(1)[0];
			int h = getPaiWH(1)[1];
			
			int spaceX = 38;
			int spaceY = 60;
			int startX = 400;
			int startY = (3 - getCardNumDeskCenter()) * 2 + 150 + 2 ;
			
			int cardPerLine = 20;
			int cardWidth = w;
			int endX;
			int endY;
			if(game.cardNumber[0] <= cardPerLine)
			{
				// Centres a row of up to 20 cards on the 800-wide screen, then steps to the slot
				// of the card now being dealt; cards past 20 go on a second row spaceY higher.
				endX = (800 - (((Math.min(game.CardNum, cardPerLine) - 1) * spaceX) + cardWidth)) / 2;
				endY = 373;
				endX += game.cardNumber[0] * spaceX;
			}
			else
			{
				endX = (800 - (((game.CardNum - cardPerLine - 1) * spaceX) + cardWidth)) / 2;
				endY = 373 - spaceY;
				endX += (game.cardNumber[0] - cardPerLine) * spaceX;
			}
			int x = Tools.getPathXY(startX, startY, endX, endY, 4, status)[0];
			int y = Tools.getPathXY(startX, startY, endX, endY, 4, status)[1];
			if(status <= 3)
			{
				drawXiPai(g, 1, 1, x + 
						getXmov(1, status - 2), y, 
						status == 1, 
						status <= 1 ? 0 : status - 1, (float)(1 + status * 0.2));
				
			}
			else
			{
				int huase, num;
				byte tmp = game.cardByte[game.cardNumber[0] - 1];
				
				huase = game.getTypeByte(tmp);
				num = game.getNumberByte(tmp);
				
				// Suits below 4 use numbers starting at 1, so one is subtracted for the image
				// index; in gameType 1 a number of 14 also flips the suit between 0 and 1. Types 4
				// and 5 map to image 13 in suit 1 or 0.
				if(huase < 4)
				{
					if(game.gameType == 1 && num == 14)
					{
						huase = 1 - huase;
						num--;
					}
					else num--;
				}
				else if(huase == 4)
				{
					huase = 1;
					num = 13;
				}
				else if(huase == 5)
				{
					huase = 0;
					num = 13;
				}

				drawPai(g, 0, huase, num, endX + (status == 4 ? 12 : status == 5 ? 6 : 0), endY + (status == 4 ? 4 : status == 5 ? 2 : 0), false);
			}
		}
	}
	
	
	private void paintDeal(Graphics g)
	{
		int x = 400;
		int y = 150;
		
		drawXiPai(g, 1, getCardNumDeskCenter(), x, y + (3 - getCardNumDeskCenter()) * 2, false, 0);

		
		drawDealPlayerCards(g);
		if(!bDealOK)
		{
				for(int state = 0; state < 6; state++)
				{
					// Six cards are in flight at once, each three frames behind the previous one;
					// the modulo wraps the phase into 0..5 so paintDeal draws each card at a
					// different point of its path.
					dealState[state] = count1 - state * 3;
					dealState[state] %= 6;
					paintDeal(g, nowUser, dealState[state]);
				}
			// The deal advances every second frame and stops once the last player holds CardNum
			// cards.
			if(count2 % 2 == 1 && game.cardNumber[getNumPlayer() - 1] < game.CardNum)
				count1++;
			count2 %= 2;
		}
	}
	
	
	private void drawMoveSelectPaiEffect(int i, int x, int y, int paiSize)
	{
		if(mode == 9)
		{
		if(paiTutorial && paiIndex != null && cntPaiEffect < 30)
			for (int j = 0; j < paiIndex.length; j++) 
			{
				if(i == paiIndex[j])
				{
					GCanvas.g.setColor(0x7F3EB36F);
					GCanvas.g.fillRect(x, y, getPaiWH(paiSize)[0], getPaiWH(paiSize)[1]);
				}
			}
			if(movePai != null)
			{
				for (int j = 0; j < movePai.length; j++) 
				{
					if(i == movePai[j])
					{
						GCanvas.g.setColor(0x7F000000);
						GCanvas.g.fillRect(x, y, getPaiWH(paiSize)[0], getPaiWH(paiSize)[1]);
					}
				}
			}
		}
	}
	
	private void drawArrow28(Graphics g, int x, int y, int anchor, int paiSize)
	{
	}
	
	
	private void paintPlayerCards1(Graphics g, int s_start, int s_end, int posX, int posY, int spaceX)
	{
		int paiSize = 0;
		int paiSizeUP = 0;
		int y2 = paiSizeUP == 1 ? posY - 4 : posY - 10;
		cardIndex = s_start;

		int yy = y2, offx;
		// The cursor card is nudged 2 pixels toward the move direction only on the frame where
		// cntMoveCur is 1.
		boolean moveCur = (moveCurLeft || moveCurRight) && cntMoveCur == 1;
		
		for (int i = s_start; i < s_end; i++) {

			offx = curIndex == cardIndex && moveCur ? (moveCurLeft ? -2 : 2) : 0;

			if(mode == 9 && nowUser == 0 && curIndex == cardIndex && !moveCur && game.cardNumber[0] > 0)
			{
				int cx, cy;
				boolean up = (game.cardByte[curIndex] >= 0);
				cx = getPaiWH(up ? paiSize : paiSizeUP)[0] / 2 + posX - 1;
				cy =  up? (posY - 2 -  GSPlay.STEP[cntArrow28]) :  (y2 - 2 + GSPlay.STEP[cntArrow28]);
				drawArrow28(g, cx, cy, 33, up ? 2 : 8);
				cntArrow28 = (cntArrow28 + 1) % 4;
			}
			
			int paiSIZE = (paiSize);
			int py = posY;
			
			boolean isSelect = curIndex == cardIndex && mode == 9 && nowUser == 0;
			
			// A zero byte is an empty slot; cardIndex counts only real cards, so it can lag behind
			// i.
			if(game.cardByte[i] != 0)
			{
				
				if(game.getTypeByte(game.cardByte[i]) < 4)
				{
					// A negative byte marks a card raised for playing; it is drawn at y2, and in
					// gameType 1 a raised card with number 14 is not drawn at all.
					if(game.cardByte[i] < 0)// raised card
					{
							py = y2;
							paiSIZE = paiSizeUP;
							if((game.gameType == 1) && (game.getNumberByte(game.cardByte[i]) == 14))
								;
							else
							{
								drawPai(g, (paiSIZE), game.getTypeByte(game.cardByte[i]), game.getNumberByte(game.cardByte[i]) - 1, 
										posX + offx, y2, isSelect);
							}
					}
					else
					{
						if((game.gameType == 1) && (game.getNumberByte(game.cardByte[i]) == 14))
							drawPai(g, (paiSIZE), 1 - game.getTypeByte(game.cardByte[i]), game.getNumberByte(game.cardByte[i]) - 1,
									posX + offx, py, isSelect);
						else
							drawPai(g, (paiSIZE), game.getTypeByte(game.cardByte[i]), game.getNumberByte(game.cardByte[i]) - 1,
									posX + offx, py, isSelect);
					}
					drawMoveSelectPaiEffect(cardIndex, posX, game.cardByte[i] < 0 ? y2 : py, paiSIZE);
					// While mode is 3 or cards are being rearranged, the field spacing replaces
					// the computed one.
					if(mode == 3 || bCuoPai)
						posX += this.spaceX;
					else 
						posX += spaceX;
				}
				else
				{
					switch (game.getTypeByte(game.cardByte[i])) {
					
					case 4:
						if(game.cardByte[i] < 0)// raised card
						{
							py = yy;
							paiSIZE = paiSizeUP;
					
							drawPai(g, paiSIZE, 1, 13, posX + offx,
									yy, isSelect);
						}
						else
						drawPai(g, paiSIZE, 1, 13, posX + offx,
								py, isSelect);
						drawMoveSelectPaiEffect(cardIndex, posX, game.cardByte[i] < 0 ? yy : py, paiSIZE);
						if(mode == 3 || bCuoPai)
							posX += this.spaceX;
						else 
							posX += spaceX;
						break;
						
					case 5:
						
						if(game.cardByte[i] < 0)// raised card
						{
							py = yy;
							paiSIZE = paiSizeUP;
								drawPai(g, paiSIZE, 0, 13, posX + offx, yy, isSelect);
						
						}
						else
						drawPai(g, paiSIZE, 0, 13, posX + offx, py, isSelect);
						drawMoveSelectPaiEffect(cardIndex, posX, game.cardByte[i] < 0 ? yy : py, paiSIZE);
						if(mode == 3 || bCuoPai)
							posX += this.spaceX;
						else 
							posX += spaceX;
						break;
					}
				}
				cardIndex++;
			}
		}
	}
	
	private void drawPress5Jump(Graphics g)
	{
			Key.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
	}
	
	private boolean pointToTable(){
		return paiTutorialIndex == 2 ||  paiTutorialIndex == 4 ||  paiTutorialIndex == 6 ||  paiTutorialIndex == 8;
	}
	
	public void paintPlayerCards(Graphics g)
	{
		
		int cardsPerLine = 20;
		int x = 800;
		int cardSize = 0;
		int paiNum = game.cardNumber[0];
		int spaceXX = 38;
		cardIndex = 0;
		// Cards share 790 pixels, but the gap never exceeds card width minus 10. Example: 17
		// cards, card width 100 gives 690/16 = 43.
		if (paiNum > 1) {
			spaceXX = (790 - getPaiWH(cardSize)[0])
					/ (paiNum - 1);
		}
		if(spaceXX > getPaiWH(cardSize)[0] - 10)
			spaceXX = getPaiWH(cardSize)[0] - 10;
		if(bCuoPai)
			spaceXX = spaceX;
		if(paiNum <= cardsPerLine)
			cardsPerLine = paiNum;
		cardsPerLine--;
		int w = (cardsPerLine) * spaceXX
				+ getPaiWH(cardSize)[0];
		int posX = x - w;
		posX /= 2;

		int j = 0;
		// Counts occupied slots among the first 20; j is not read afterwards.
		for (int i = 0; i < 20; i++) 
		{
			if(game.cardByte[i] != 0)
				j++;
		}
		
		if (mode == 9) {
			{
				if (paiTutorial) {
					cntPaiEffect++;
					cntPaiEffect %= 60;

					if (!showPaiHand) {
						showPaiHand = true;

						Action action = new Action() {
							@Override
							public boolean act(float delta) {
								return true;
							}
						};
						int handX;
						int handY = 418;
						Image hand;
						// Each tutorial step places the hand pointer over the cards to raise;
						// steps 2, 4, 6, 8 point at the table and block card touches through
						// pointToTable. Step 9 ends the tutorial.
						switch (paiTutorialIndex) {

						case 0:
							paiIndex = new int[] { 7 };
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;
							hand = Res.getBin(25).loadRawTemp(57);
							handStage.addActor(GameMain.this.createActor(hand.actor, 800, 480, 20, 
									Actions.sequence(Actions.moveTo(handX, handY, 0.5f, Interpolation.sine), action)));
							break;
						case 1:
						{
							paiIndex = new int[] { 3 };
							DCActor actor = Res.getBin(25).loadRawTemp(57).actor;
							actor.clearActions();
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;

							actor.addAction(Actions.sequence(Actions.moveTo(handX, handY, 0.5f, Interpolation.sine), action));
							break;
						}
						case 2:
						case 4:    
						case 6:    
						case 8:
						{
							paiIndex = null;
							DCActor actor = Res.getBin(25).loadRawTemp(57).actor;
							actor.clearActions();
							actor.addAction(Actions.sequence(Actions.moveTo(400, 300, 0.5f, Interpolation.sine), action));
							break;
						}
						case 3:
						{
							paiIndex = new int[] { 3, 4, 5, 6, 7, 8, 9, 10};
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;
							hand = Res.getBin(25).loadRawTemp(57);
							handStage.addActor(GameMain.this.createActor(hand.actor, handX, handY, 20, 
									Actions.repeat(-1, Actions.sequence(Actions.delay(0.3f, Actions.moveTo(handX + spaceXX * 7, handY, 1)),
										Actions.delay(0.3f, Actions.moveTo(handX, handY, 0.1f))))));
							break;
						}
						
						case 5:
						{
							paiIndex = new int[] { 3 };
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;
							hand = Res.getBin(25).loadRawTemp(57);
							handStage.addActor(GameMain.this.createActor(hand.actor, 800, 480, 20,
									Actions.sequence(Actions.moveTo(handX, handY, 0.5f, Interpolation.sine), action)));
							break;
						}
						case 7:
						{
							paiIndex = new int[] { 2 };
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;
							hand = Res.getBin(25).loadRawTemp(57);
							handStage.addActor(GameMain.this.createActor(hand.actor, 800, 480, 20, 
									Actions.sequence(Actions.moveTo(handX, handY, 0.5f, Interpolation.sine), action)));
							break;
						}
						case 9:
						{
							paiTutorial = false;
							break;
						}
						default :
						}
					}
					
					// In a card step, once every highlighted card is raised the tutorial advances
					// and showPaiHand is cleared so the next step sets up its pointer.
					switch (paiTutorialIndex ) {
					case 0: case 1:
					case 3: case 5: case 7:
					{
						int num = 0;
						for (int i = 0; i < paiIndex.length; i++) {
							if (game.cardByte[paiIndex[i]] < 0)
								num++;
						}
						if(num >= paiIndex.length)
						{
							paiTutorialIndex++;
							showPaiHand = false;
						}
					}
					default:
					}
				}
				// Card touches are processed only when no popup, tutorial overlay or effect is
				// showing.
				if (!Info.isShown() && !showTutorial && !mmTouchTutorial && !rememberBtnTutorial &&
						(!firstShowSuperBomb || !showUseBomb) && !pandoraCardEffect && !showWantedHanding && !hasShowPandoraHand && 
						(paiTutorial && !pointToTable() || !paiTutorial)) {
					if (GSPlay.actionUp) {
						// A drag highlight already computed takes priority over recomputing from
						// the touch points.
						int[] xx = movePai != null && movePai.length != 0 ?
								movePai : getCardIndex(GSPlay.downX, GSPlay.downY, GSPlay.upX, GSPlay.upY);
						
						if (xx != null) {
							for (int i = 0; i < xx.length; i++) {
								// Indices past the hand size are treated as misses.
								if (xx[i] > paiNum - 1)
									xx[i] = -1;
								if (xx[i] >= 0) 
								{
									// Tapping a raised card lowers it, except during the tutorial;
									// tapping a lowered card raises it, and in the tutorial only
									// cards in paiIndex may be raised.
									if (game.cardByte[xx[i]] < 0) {
										if(!paiTutorial)
											game.cardByte[xx[i]] = game.setByteIn(game.cardByte[xx[i]]);
									} else if (game.cardByte[xx[i]] >= 0) {

										if (paiTutorial) {
											for (int p = 0; p < paiIndex.length; p++) {
												if (xx[i] == paiIndex[p]){
													game.cardByte[xx[i]] = game.setByteOut(game.cardByte[xx[i]]);
													game.UPIntelligence(!game.bGetOutNum(1) && !game.bGetOutNum(2), xx[i]);
												}
											}
										} else {
											game.cardByte[xx[i]] = game.setByteOut(game.cardByte[xx[i]]);
											if (xx.length == 1)
												game.UPIntelligence(!game.bGetOutNum(1) && !game.bGetOutNum(2), xx[i]);
										}
									}
								}
							}
							Sound.playSound(10);
						}
						// The release is consumed here so it is handled only once.
						movePai = null;
						GSPlay.actionUp = false;
					}
					
					if (GSPlay.actionMove || GSPlay.actionDown) {
						movePai = getCardIndex(GSPlay.downX, GSPlay.downY,
								GSPlay.actionDown ? GSPlay.downX : GSPlay.moveX,
								GSPlay.actionDown ? GSPlay.downY : GSPlay.moveY);
					}
				}
			}
		} 
			paintPlayerCards1(g, 0, 20, posX + ox, 
					oy + 373 + cardOffY,
					spaceXX);
		// A cursor move takes two frames: the first shows the nudge, the second moves curIndex,
		// wrapping at both ends of the hand.
		if (moveCurLeft || moveCurRight) {
			cntMoveCur++;
			if (cntMoveCur > 1) {
				cntMoveCur = 0;
				if (moveCurLeft) {
					curIndex--;
					if (curIndex < 0)
						curIndex = game.cardNumber[0] - 1;
				} else {
					curIndex++;
					if (curIndex > game.cardNumber[0] - 1)
						curIndex = 0;
				}
				moveCurLeft = false;
				moveCurRight = false;
			}
		} 
	}
	

	public static int[] inrectResult;

	/**
	 * Returns the indices of the hand cards covered by a drag from the start point
	 * to the end point (screen coordinates), or null when the drag is outside the hand.
	 */
	private int[] getCardIndex(int startx, int starty, int endx, int endy)
	{
		int[] result = null;
		int num;
		int cardsPerLine = 20;
		int x, y, w;
		int posY, paiW, paiH;
		x = 800;
		y = 373;
		posY = y;
		paiW = getPaiWH(0)[0];
		paiH = getPaiWH(0)[1];
		if(game.cardNumber[0] > cardsPerLine)
			num = cardsPerLine;
		else num = game.cardNumber[0];
		
		int paiNum = game.cardNumber[0];
		// Spacing must match paintPlayerCards exactly or touches map to the wrong card.
		int spaceX = 38;
		if (paiNum > 1)
			spaceX = (790 - paiW) / (paiNum - 1);
		if(spaceX > paiW - 10)
			spaceX = paiW - 10;
		w = (num - 1) * spaceX + paiW;
		x -= w;
		x >>= 1;
		// Layout is computed in 800x480 design units, then scaled to touch coordinates; both ends
		// of the drag must lie within the card row vertically.
		posY *= GCanvas.zoomH;
		paiH *= GCanvas.zoomH;
		paiW *= GCanvas.zoomW;
		w *= GCanvas.zoomW;
		x *= GCanvas.zoomW;
		spaceX = Math.round(spaceX * GCanvas.zoomW);
		if(!(starty < posY || starty > posY + paiH ||
				endy < posY || endy >  posY + paiH))
		{
			int resX, reeX;
			// The strip ends where the last card's uncovered part starts, so every card is treated
			// as space wide; the last card's extra visible width is handled below.
			num = getInrectNum(Math.min(startx, endx), Math.max(startx, endx), x, x + w - (paiW - spaceX), spaceX, paiNum);
			resX = x + w - (paiW - spaceX);
			reeX = x + w;
			// the visible part of the last card selects the last card
			if(((startx >= resX && startx <= reeX) || 
					(endx >= resX && endx <= reeX))
					&& num == 0)
			{
				// A drag ending only on the visible part of the last card selects the last card.
				inrectResult = new int[1];
				inrectResult[0] = paiNum - 1;
				result = inrectResult;
			}
			else
			result = inrectResult;
		}
		else result = null;
		
		return result;
	}
	
	/**
	 * Maps a horizontal drag from sx to ex onto cards laid out every space pixels starting at
	 * rectlx. The index list is left in the static inrectResult and the count is returned; callers
	 * read both, so this is not reentrant.
	 */
	public static int getInrectNum(int sx, int ex, int rectlx, int rectrx, int space, int fullNum)
	{
		int num = 0;
		// Drag entirely left of the strip or entirely at or right of its right edge hits no card
		// and clears the shared result.
		if(
				(sx < rectlx && ex < rectlx) ||  (sx >= rectrx && ex >= rectrx)
				)
		{
			inrectResult = null;
		}
		else if(sx <= rectlx && ex >= rectrx)
		{
			num = fullNum;
			inrectResult = new int[num];
			for(int i = 0; i < inrectResult.length; i++)
			{
				inrectResult[i] = i;
			}
		}
		else
		{
			// Clamping keeps each end strictly inside the strip, so its slot index stays between 0
			// and the last overlapped slot.
			if(sx <= rectlx)
				sx = rectlx + 1;
			if(ex >= rectrx)
				ex = rectrx - 1;
			
			// Both clamped ends fall in the same slot of width space, so exactly one card is hit.
			if((sx - rectlx) / space == (ex - rectlx) / space)
			{
				inrectResult = new int[1];
				inrectResult[0] = (sx - rectlx) / space;
				num = 1;
			}
			else
			{
				// Span of several cards: first and last come from the end points, the middle ones
				// step by space from the slot after the first. Example with space 30: sx offset
				// 20, ex offset 95 gives tmpsx 30, tmpex 90, disp 60, num 4, result {0, 1, 2, 3}.
				int tmpsx = ((sx - rectlx) / space + 1) * space;
				int tmpex = ((ex - rectlx) / space + 0) * space;
				int disp = Math.abs(tmpex - tmpsx);
				num = disp / space + 2;
				inrectResult = new int[num];
				inrectResult[0] = (sx - rectlx) / space;
				for(int i = 0; i < num - 2; i++)
					inrectResult[i + 1] = (i * space + tmpsx) / space;
				inrectResult[num - 1] = (ex - rectlx) / space;
			}
		}
		return num;
	}
	
}
