/*
 * Plans the plays of one seat in a three-seat card game with a lord seat (game.lord), using hands
 * stored as 64-bit masks with one 4-bit group per rank: ranks 0-11, the twos at bits 48-51 and the
 * two jokers at bits 52 and 53. setParam loads the seat's hand from the shared Game1, and Format
 * splits it into the PaiTypes buckets and counts its hands. sendPai then runs an ordered chain of
 * Skill_ rules, leading when who is -1 and otherwise following an encoded play type, and leaves
 * the chosen cards in Out, where 0 means pass. setParamBack removes Out from the hand, writes the
 * hand, the play and the counts back to game, splits the hand again and refreshes BiggestCard.
 * Many rules read the other seats' objects through game.CardTypes (their PaiTypes, hand counts and
 * BiggestCard), so the answers reflect only what those seats last formatted and refreshed.
 */
package st;

public class Types1 extends Types {
	/**
	 * Current hand mask. setInit reloads it from game.card, and setParamBack reduces it by Out.
	 */
	public long Card=0;   //牌
	/**
	 * Cards chosen by sendPai. setInit clears it, and a sendAfter that ends with no rule taking
	 * effect sets it to 0.
	 */
	public long Out=0;    //要出的牌
	
	/**
	 * Card counts from Types.getCardNum. setParamBack copies them to game.cardNumber and
	 * game.nowNumber.
	 */
	public int CardNumber=0;
	public int OutNumber=0;
	
	public long[] PaiTypes = new long[16]; //0王 1二 2炸弹 3三张 4对子 5单张 6-8三顺 9-11双顺 12-15单顺
	/**
	 * Per-rank weights for ranks 0-11, filled by setPaiTypesScores from the triple, pair and
	 * single buckets.
	 */
	public int[] PaiTypesScores=new int[12];
	public int[] PaiTypesNum=new int[9]; //0王 1二 2炸弹 3三张 4对子 5单张 6三顺数 7双顺数 8单顺数
	/**
	 * Highest rank this seat could answer with in each play class, indexed as in isBiggest. -1
	 * means none, 15 is set when a bomb is held and 16 when both jokers are held, so other seats'
	 * isBiggest can compare against it.
	 */
	public int[] BiggestCard = new int[7]; 
	/**
	 * Number of hands in the split hand, summed over PaiTypesNum by getHandsCount.
	 */
	public int PaiTypesTotalNum=0;
	/**
	 * Same count less the hands that could go out as kickers on triples, triple sequences or three
	 * twos.
	 */
	public int PaiTypesTotalNumPlus=0;
	Game1 game;
	/**
	 * Seat number used to index game.card, game.out and game.CardTypes, and to place this seat in
	 * turn order relative to game.lord.
	 */
	private int UserIndex;
	/**
	 * index is this seat's position in the game's per-seat arrays. No cards are read until
	 * setParam runs.
	 */
	public Types1(Game1 newGame,int index)
	{
		game=newGame;
		UserIndex=index;
	}
	
	/**
	 * Resets buckets, scores and counts. BiggestCard goes to -1, the value findBiggest returns for
	 * "no such card".
	 */
	public void Init()
	{
    	clearArray(PaiTypes,0);
    	clearArray(PaiTypesScores,0);
    	clearArray(PaiTypesNum,0);
    	clearArray(BiggestCard,-1);

	    Card=0;                     			 
	    PaiTypesTotalNum=0; 
	    PaiTypesTotalNumPlus=0; 
	}
	
	/**
	 * Must run before sendPai, so that PaiTypes and the hand counts describe the current Card.
	 */
	public void setParam() //设置参数
	{ 
	    setInit();  
	    Format();
	}

	public void setInit() //设置初始化
	{ 
	    Card=game.card[UserIndex];              
	    CardNumber=Types.getCardNum(Card);
	    // Out starts at 0 here, so a leading rule that chooses nothing leaves the seat with
	    // nothing to play.
	    Out=0;
	    OutNumber=0;
	}
	
	public void setParamBack() //返回参数
	{                  
      
		// For seat 0 the play and the hand are read from game.out[0] and game.card[0] rather than
		// from the fields that sendPai set.
		if(UserIndex==0) Out=game.out[0];
		if(UserIndex==0) Card=game.card[0];
		
	    // Subtraction removes the played cards only when every bit of Out is also set in Card; the
	    // two masks then never borrow across groups.
	    Card=Card-Out;
	    game.card[UserIndex]=Card;
	    game.out[UserIndex]=Out;
	    
		CardNumber=Types.getCardNum(Card);
		OutNumber=Types.getCardNum(Out);
		
		game.cardNumber[UserIndex]=CardNumber;
		game.nowNumber[UserIndex]=OutNumber;
	    
		// Splitting again after the play keeps PaiTypes and the hand counts current for the other
		// seats' rules that read them.
		Format();
		
	    
	    // PaiTypes[0] holds only bits 52 and 53, so the shifted value is 3 exactly when both
	    // jokers are held. Every class then gets 16, above any value isBiggest can compute.
	    if((PaiTypes[0]>>52)==0x3)
	    {
	    	BiggestCard[0]=16;
	    	BiggestCard[1]=16;
	    	BiggestCard[2]=16;
	    	BiggestCard[3]=16;
	    	BiggestCard[4]=16;
	    	BiggestCard[5]=16;
	    	BiggestCard[6]=16;
	    }
	    else
	    {
	    	// Any bomb sets every class to 15, so other seats' isBiggest treats every play as
	    	// answerable except four twos (value 15, not above 15) and the joker pair. With no
	    	// bomb BiggestCard[0] keeps the -1 from findBiggest.
	    	BiggestCard[0]=findBiggest(PaiTypes[2], 4);
	    	if(BiggestCard[0]>-1) 
	    	{
		    	BiggestCard[0]=15;
		    	BiggestCard[1]=15;
		    	BiggestCard[2]=15;
		    	BiggestCard[3]=15;
		    	BiggestCard[4]=15;
		    	BiggestCard[5]=15;
		    	BiggestCard[6]=15;	    	
	    	}
	    	else
	    	{
	    		// Triple-sequence class uses the highest rank that holds three cards inside any
	    		// triple sequence.
	    		BiggestCard[1]=findBiggest(PaiTypes[6]+PaiTypes[7]+PaiTypes[8], 3);  
	    		// Triple class also counts triples inside sequences and three or more twos, which
	    		// give rank 12.
	    		BiggestCard[2]=findBiggest(PaiTypes[6]+PaiTypes[7]+PaiTypes[8]+PaiTypes[3]+PaiTypes[1], 3);  
	    		BiggestCard[3]=findBiggest(PaiTypes[9]+PaiTypes[10]+PaiTypes[11], 2);  
	    		// Pair class looks at the whole hand except jokers, so pairs that could be split
	    		// from triples, bombs, sequences or twos count too.
	    		BiggestCard[4]=findBiggest(Card-PaiTypes[0], 2);   
	    		BiggestCard[5]=findBiggest(PaiTypes[12]+PaiTypes[13]+PaiTypes[14]+PaiTypes[15], 1);  
		    	// With one joker the single class becomes 13 (bit 52) or 14 (bit 53). Both jokers
		    	// were handled above.
		    	if((PaiTypes[0]>>52 & 0x3)>0)
		    	{  
			    	BiggestCard[6]=(int) (PaiTypes[0]>>52 & 0x3) + 12; 
		    	}
		    	else
		    	{
		    		// Without jokers the single class is the top rank in the hand, twos included
		    		// as 12.
		    		BiggestCard[6]=findBiggest(Card-PaiTypes[0], 1);  
		    	}    		
	    	}
	    }
	}
	

	public void Format() 
	{                             
		 // Splitting must come first, because getHandsCount reads the buckets that InitPlusCard1
		 // fills.
		 InitPlusCard1();                   
	    getHandsCount();        
	    
	    
	}
	
	/**
	 * who of -1 means this seat leads. Otherwise type is the play to beat and who is the seat that
	 * made it. The choice is left in Out.
	 */
	public void sendPai(int type,int who) 
	{                             
		if(who==-1) sendFirst(); 
		else sendAfter(type,who);	    
	}
	

	/**
	 * Leading rules are tried in a fixed priority. The first rule that returns true has already
	 * set Out, and sendFirstNone is the fallback.
	 */
	private void sendFirst() 
	{                             
		if(Skill_0_0()) return;
		if(Skill_0_1()) return;
		if(Skill_0_2()) return;
		if(Skill_0_3()) return;
		if(Skill_0_4()) return;
		if(Skill_0_5()) return;
		if(Skill_0_6()) return;
		if(Skill_0_7()) return;
		if(Skill_0_8()) return;
		if(Skill_0_9()) return;
		sendFirstNone();
	}

	/**
	 * type packs the kind in bits 0-3, the value (rank plus one) in bits 4-7 and the length in
	 * bits 8-11. The five rules before the switch can answer, or pass, before any kind-specific
	 * search.
	 */
	private void sendAfter(int type,int user) 
	{                             
		if(Skill_1_11(type)) return;       //只剩一手牌且能压住或是炸弹时全部出完
		if(Skill_1_0(user,type)) return;   //只剩两手牌且有王炸时出王炸
		if(Skill_1_1(user,type)) return;   //只剩两手牌时用四个二或较大的炸弹压
		if(Skill_1_2(user,type)) return;   //队友出的牌不是单张或对子且自己多于两手牌时让牌
		if(Skill_1_10(type)) return;       //下家手牌少时的处理
		// value serves directly as the lowest rank to search, which is one rank above the played
		// one. Example: a triple of rank 4 carries 5, so the search begins at rank 5.
		int value=type>>4 & 0xf;
		int num=(type>> 8) & 0xf;

		int newUser=-1;
		// newUser is the first seat after this one that is not the lord. For a non-lord seat that
		// is the partner. For the lord it is simply the next seat, and Skill_1_3, Skill_1_4 and
		// Skill_1_9 treat it as a partner only after checking that this seat is not the lord.
		for(int i=1;i<3;i++)
		{
			if((UserIndex+i)%3!=game.lord)
			{
				newUser=(UserIndex+i)%3;
				break;
			}
		}

	    switch(type & 0xf)
	    {
	    	case 1: if(Skill_Single(value,user,newUser)) return; break;
	    	
	    	case 2: if(Skill_Double(value,user,newUser)) return; break;
	    	
			case 3:{
				// An exact count of 3 skips bombs. Plain triples are tried before breaking a
				// triple out of a triple sequence.
				long tmp = findFixedNum(PaiTypes[3],3,value,12,false,0);
				if(tmp==-1) tmp = findFixedNum(PaiTypes[6]+PaiTypes[7]+PaiTypes[8],3,value,12,false,0);
				if(Skill_1_4(tmp,user,newUser,7,type)) return; 
	  			break;}
			case 4:{
				long tmp = findFixedNum(PaiTypes[3],3,value,12,false,0);
				if(tmp==-1) tmp = findFixedNum(PaiTypes[6]+PaiTypes[7]+PaiTypes[8],3,value,12,false,0);
				// The kicker is the lowest single whose rank differs from the triple's, because
				// passing tmp as OData masks that rank out. If either part is missing, the whole
				// answer becomes -1.
				long tmp1 = sendFixedPai(PaiTypes[5], 0, 12,0,1,tmp);
				if(tmp!=-1&&tmp1!=-1) tmp+=tmp1;
				else tmp=-1;         
				if(Skill_1_4(tmp,user,newUser,7,type)) return; 	
				break;}
			case 5:{
				long tmp = findFixedNum(PaiTypes[3],3,value,12,false,0);
				if(tmp==-1) tmp = findFixedNum(PaiTypes[6]+PaiTypes[7]+PaiTypes[8],3,value,12,false,0);
				long tmp1 = sendFixedPai(PaiTypes[4],0, 12,0,1,tmp);
				if(tmp!=-1&&tmp1!=-1) tmp+=tmp1;
				else tmp=-1;
				if(Skill_1_4(tmp,user,newUser,7,type)) return; 
	  			break;}
	    	
			case 6:{
				// Runs must have the same length num and are searched from the rank given by value
				// upward, below rank 12.
				long tmp = findContinuous(PaiTypes[12]+PaiTypes[13]+PaiTypes[14]+PaiTypes[15], 1, num,value, 12,0);
				if(Skill_1_4(tmp,user,newUser,7,type)) return; 
				break;}
			
			case 7:{
				long tmp = findContinuous(PaiTypes[9]+PaiTypes[10]+PaiTypes[11], 2, num,value, 12,0);
				if(Skill_1_4(tmp,user,newUser,7,type)) return; 
				break;}
			
			case 8:{
				long tmp = findContinuous(PaiTypes[6]+PaiTypes[7]+PaiTypes[8], 3, num,value, 12,0);
				if(Skill_1_4(tmp,user,newUser,7,type)) return; 
				break;}
			
			case 9:{
				long tmp = findContinuous(PaiTypes[6]+PaiTypes[7]+PaiTypes[8], 3, num,value, 12,0);
				// num kickers, one per triple in the run, are taken from the lowest single ranks
				// outside the run's ranks.
				long tmp1 = sendFixedPai(PaiTypes[5], 0, 12,0,num,tmp);
				if(tmp!=-1&&tmp1!=-1) tmp+=tmp1;
				else tmp=-1;         
				
				if(Skill_1_4(tmp,user,newUser,7,type)) return; 	
				break;}
			
			case 10:{
				long tmp = findContinuous(PaiTypes[6]+PaiTypes[7]+PaiTypes[8], 3, num,value, 12,0);
				long tmp1 = sendFixedPai(PaiTypes[4],0, 12,0,num,tmp);
				if(tmp!=-1&&tmp1!=-1) tmp+=tmp1;
				else tmp=-1;
				if(Skill_1_4(tmp,user,newUser,7,type)) return; 
				break;}
	  	 
			case 11: ;
			// Kinds 11 and 12 share this case, because 11 falls through. They get no candidate, so
			// only Skill_1_5's bomb, four twos or joker pair can follow, and only against an
			// opponent.
			case 12: if(Skill_1_3(-1,user,newUser,7)) return;
		 		      break;
			case 13:{
				long pai=PaiTypes[2];
				// Twos are added so that four twos (rank 12) can answer a lower bomb, and end 13
				// includes that rank. Flag 4 lets Skill_1_3 fall back only to the joker pair.
				long pai1=PaiTypes[1]+pai;
				int num1=4;	 
				long tmp=findFixedNum(pai1,num1,value,13,false,0);
				if(Skill_1_3(tmp,user,newUser,4)) return;
		 		break;}
	    }
	    
	    // Reached when no rule returned true: Out is cleared, so the seat passes.
	    Out=0;
	}

	/**
	 * Leading fallback. It tries sequences or triples with kickers first, then the lowest single
	 * or pair by rank band, then twos, jokers and bombs.
	 */
	private void sendFirstNone()                                       
	{                                                                               
		if(sendOther1()) return;                                              
		long tmp=sendSingleDouble(0,0, true,true);                                         
		if(tmp!=-1) Out=tmp;                                                          
		else                                                                            
		{                                                                               
			if(sendOther2()) return;                                          
		}                                                                               
	}

	private boolean sendOther2()                                              
	{                                                                               
		boolean ok=true;
		
		// All twos are played as one group. Otherwise it plays a lone joker, then the lowest bomb,
		// and the joker pair only when no bomb is left. Returns false only when twos, jokers and
		// bombs are all empty.
		if(PaiTypes[1] != 0) Out=PaiTypes[1];                                                        
		else if(PaiTypes[0]>0&&(PaiTypes[0]>>52 & 3)!=3) Out=PaiTypes[0];  
		
		else if(PaiTypes[2]>0) Out=sendFixedPai(PaiTypes[2], 0, 12,0,1,-1);                       
		else if(PaiTypes[0]>0) Out=PaiTypes[0];                                                        
		else ok=false;
		
		return ok;                                                                                                      
	}
	            
	private boolean sendOther1()                                              
	{                                                                               
		boolean ok=true;
		int i;
		
		// Order is single runs, pair runs, triple runs with kickers, then the lowest triple with
		// one kicker. Returns false when none of these slots has cards.
		for (i=12;i<16;i++)                           
		{                                                     
			if(PaiTypes[i] > 0)                                        
			{                                                 
				Out=PaiTypes[i];                                    
				return ok;                                    
			}                                                 
		}                                                     
		for (i=9;i<12;i++)                            
		{                                                     
			if(PaiTypes[i] > 0)                                        
			{                                                 
				Out=PaiTypes[i];                                    
				return ok;                                    
			}                                                 
		}                                                     
	                                                      
		for (i=6;i<9;i++)                             
		{                                                     
			if(PaiTypes[i] > 0)                                        
			{                                                 
				Out=PaiTypes[i];                                    
				// Kicker count is the run's card count divided by 3, one per triple, and the run's
				// own ranks are excluded by passing it as OData. If no kickers are found, the run
				// is played bare.
				long tmp=sendDai(Types.getCardNum(PaiTypes[i])/3, PaiTypes[i]);
				if(tmp!=-1) Out+=tmp;                               
				return ok;                                    
			}                                                 
		}
		                                                      
		if(PaiTypes[3] != 0)                                        
		{                                                     
			// sendFixedPai with count 1 returns the whole group of the lowest triple rank.
			long tmp= sendFixedPai(PaiTypes[3], 0,  12,0,1,-1);  
			Out=tmp;                                                
			tmp=sendDai(1, tmp);                              
			if(tmp!=-1) Out|=tmp;                               
			return ok;                                    
		}    
		
		return false;                                                         
	}

	private long sendDai(int num, long OData) //找带牌，单张和对子按点数分段交替从小到大找，避开OData中的牌
	{               
		long tmp;

		// Bands widen in steps: singles below rank 7, pairs below 5, singles below 10, pairs below
		// 8, then both up to 12. All num groups must come from one band and one bucket. Example:
		// num 2 with singles at ranks 3 and 9 and no pairs fails the first band, and the third
		// band takes ranks 3 and 9.
		tmp= sendFixedPai(PaiTypes[5], 0, 7,0,num,OData);                                               
		if(tmp==-1)                                                                                                     
		{                                                                                                  	
			tmp= sendFixedPai(PaiTypes[4], 0, 5,0,num,OData);   
			if(tmp==-1)                                                                                                     
			{                                                                                                  	
				tmp= sendFixedPai(PaiTypes[5], 0, 10,0,num,OData);   
				if(tmp==-1)                                                                                                     
				{                                                                                                  	
					tmp= sendFixedPai(PaiTypes[4], 0, 8,0,num,OData);   
					if(tmp==-1)                                                                                                     
					{                                                                                                  	
						tmp= sendFixedPai(PaiTypes[5], 0, 12,0,num,OData);   
						if(tmp==-1)                                                                                                     
						{                                                                                                  	
							tmp= sendFixedPai(PaiTypes[4], 0, 12,0,num,OData); 	
							if(tmp==-1) tmp =-1;
						}
					}
				}
				
			}
		}                                                                                                  
	                                                                                                  
		return tmp;                                                                                        
	}

	private long sendSingleDouble(int SingleStart,int DoubleStart, boolean Single,boolean Double) //单张和对子按点数分段交替从小到大找一手
	{            
		long tmp;

		if(Single)                                                                                              
		{                                                                            
			// Start values raise the lower edge of each band, and negative starts count as 0. The
			// bands are singles [s,7), pairs [d,5), singles [max(7,s),11), pairs [max(5,d),8),
			// singles [max(11,s),12) and pairs [max(8,d),12). With s=9 the first single band is
			// empty, so singles are searched only from rank 9.
			tmp= sendFixedPai(PaiTypes[5],(SingleStart<0?0:SingleStart), 7,0,1,-1); 	
			if(tmp!=-1) return tmp;                                                                              
		}                                                                            
		if(Double)                                                                                              
		{                                                                            
			tmp= sendFixedPai(PaiTypes[4], (DoubleStart<0?0:DoubleStart), 5,0,1,-1);
			if(tmp!=-1) return tmp;                                                                              
		}                                                                            
		if(Single)                                                                                              
		{                                                                            
			tmp= sendFixedPai(PaiTypes[5], (7>SingleStart?7:SingleStart), 11,0,1,-1);
			if(tmp!=-1) return tmp;                                                                              
		}                                                                            
		if(Double)                                                                                              
		{                                                                            
			tmp= sendFixedPai(PaiTypes[4], (5>DoubleStart?5:DoubleStart), 8,0,1,-1);
			if(tmp!=-1) return tmp;                                                                              
		}                                                                            
		if(Single)                                                                                              
		{                                                                            
			tmp= sendFixedPai(PaiTypes[5],(11>SingleStart?11:SingleStart), 12,0,1,-1); 
			if(tmp!=-1) return tmp;                                                                              
		}                                                                            
		if(Double)                                                                                              
		{                                                                            
			tmp= sendFixedPai(PaiTypes[4], (8>DoubleStart?8:DoubleStart), 12,0,1,-1);
			if(tmp!=-1) return tmp;                                                                              
		}                                                                            		
		return -1;                                                                                              
	}

	/**
	 * Returns the whole groups of the first count non-empty ranks of data in [start,end), scanning
	 * up for fx 0 and down for fx 1. It returns -1 if data is 0, if fx is neither value, or if
	 * fewer than count ranks qualify. When OData is not -1, every rank OData touches is first
	 * cleared from data, so the result cannot share a rank with it.
	 */
	private long sendFixedPai(long data,int start, int end,int fx,int count,long OData) 
	{                                                                                                                                                            
		long tmp;

		if (data==0) return -1;                                                                                                                       
		if(OData!=-1)                                                                                                 
		{                                                                                                             
			// Stepping by 4 up to 52 clears whole rank groups, including the joker group at bits
			// 52-55.
			for(int i=0;i<54;i+=4)                                                                                
			{                                                                                                         
				if((OData>>i & 0xf)>0)                                                                       
				{                                                                                                     
					data &= ~(0xfL<<i);                                                                              
				}                                                                                                     
			}                                                                                                         
			int num=0;                                                                                                    
			tmp=0;
			if(fx==0)                                                                                                 
			{                                                                                                         
				for (int i=start*4;i<end*4;i+=4)                                                             
				{                                                                                                  
					if((data>>i & 0xf)>0)                                                                    
					{                                                                                              
						// Example: data with groups at ranks 2, 5 and 9, range [0,7), count 2 and
						// fx 0 returns the groups at ranks 2 and 5. With count 3 the scan stops at
						// rank 7 and gives -1.
						tmp |= (data & (0xfL << i));                                                                         
						num++;                                                                                           
						if(num==count) return tmp;                                                                           
					}                                                                                              
				}                                                                                                  
			} 
			else if(fx==1)                                                                                           
			{                                                                                                        
				for (int i=(end-1)*4;i>=start*4;i-=4)                                                                
				{                                                                                                  
					if((data>>i & 0xf)>0)                                                                    
					{                                                                                              
						tmp |= (data & (0xfL << i));                                                                         
						num++;                                                                                           
						if(num==count) return tmp;                                                                           
					}                                                                                              
				}                                                                                                  
			}                                                                                       
			return -1;                                                                                            
		}                                                                                                             
		int num=0;                                                                                            
		tmp=0;
		if(fx==0)                                                                                                 
		{                                                                                                         
			for (int i=start;i<end;i++)                                                                   
			{                                                                                                 
				if((data>>(i*4) & 0xf)>0)                                                                   
				{                                                                                                   
					tmp |= (data & (0xfL << (i*4)));                                                                      
					num++;                                                                                            
					if(num==count) return tmp;                                                                            
				}                                                                                          
			}                                                                                                 
		} 
		else if(fx==1)                                                                                           
		{                                                                                                        
			for (int i=end-1;i>=start;i--)                                                                  
			{                                                                                               
				if((data>>(i*4) & 0xf)>0)                                                                 
				{                                                                                                 
					tmp |= (data & (0xfL << (i*4)));                                                                     
					num++;                                                                                           
					if(num==count) return tmp;                                                                           
				}                                                                                               
			}                                                                                                 
		}                                                                                                                                                                                        
		return -1;                                                                                                   
	}

	private long getOneHand(int type,long data,int start, int end,int fx) //在data的[start,end)点数中按fx方向(0从小到大，1从大到小)取一手type类型(2炸弹 3三张 4对子 5单张)的牌，没有返回-1
	{
		int num;

		switch(type)
		{
			case 2: num=4; break;
			case 3: num=3; break;
			case 4: num=2; break;
			case 5: num=1; break;
			default: return -1;
		}
		// findFixedNumPai takes only num cards from the first rank that has at least that many. A
		// pair asked for from a rank with three cards therefore returns two of them.
		return findFixedNumPai(data, start, end, num, fx);
	}

	private void clearArray(long[] array,int Value)                                  
	{                                                                
		for(int i=0;i<array.length;i++)                  
		{                                                
			array[i] = Value;                               
		}                                                
	}

	private void clearArray(long[] array, long Value, int Start, int End)    
	{                                                                    
		for(int i=Start;i<End;i++)                           
		{                                                    
			array[i] = Value;                                   
		}                                                    
	}

	 private void clearArray(int[] array,int Value)               
	 {                                                            
		 for(int i=0;i<array.length;i++)              
		 {                                            
			 array[i] = Value;                           
		 }                                            
	 }

	 private void clearArray(int[] array,int Value, int Start, int End)
	 {                                      
		 for(int i=Start;i<End;i++)         
		 {                                  
			 array[i] = Value;                 
		 }                                  
	 }

	 /**
	  * Score of a triple (count 3) or pair that forms no sequence, rising with rank. Ranks 0-4
	  * give 3 or 2, ranks 5-7 give 4 or 3, ranks 8-10 give 5 or 4, and higher ranks give 9 or 5.
	  */
	 private int getScoresForSingle23(int number,int count)
	 {
		 int tmp = 3;

		 if(number<=4)
		 {
			 if(count!=3) tmp = 2;
		 }
		 else if(number<=7)
		 {
			 if(count==3) tmp = 4;
		 }
		 else 
		 {
			 if(number<=10)
			 {
				 if(count==3) tmp = 5;
				 else tmp =4;
			 }
			 else
			 {
				 if(count==3) tmp = 9;
				 else tmp =5;
			 }
		 }
		 return tmp;
	 }
	 
	 private int getScores(long data,int flag,long OriginalData) //累加data中各点数的分值，只计原牌中张数在flag位掩码内的点数
	 {
		 int tmp=0;
		 if(data==-1) tmp=0;
		 else
		 {
		 	for(int i=0;i<12;i++)
		 	{	 		
				if((data>>(i<<2) & 0xf)>0)
				{	
		 			int num=0; 
					for(int j=0;j<4;j++)
					{
						// num counts the cards of rank i in OriginalData (0-4), and flag bit num
						// must be set. Flag 8 therefore selects ranks held three times, 4 selects
						// ranks held twice, and 12 selects either.
						if((OriginalData>>(i*4+j) & 0x1)>0) num++;
					}
					if((1<<num & flag)>0)
					{
						tmp+=PaiTypesScores[i];
					}
				}
		 	}
		 }
		 return tmp;
	 }
	 
	 private void setPaiTypesScores() //计算各点数的分值：三张和对子按能组成的顺子数计分，单张为1分
	 {
		 // Buckets 3, 4 and 5 never share a rank, so each rank's score is written by at most one
		 // of the branches below. Rank 12 is not scored.
		 clearArray(PaiTypesScores,0);
		 for(int i=0;i<12;i++)
		 {
			 if((PaiTypes[3]>>(i<<2) & 0xf)>0)
			 {
				 int tmp=1;
				 // Each j probes exactly the run of length j that starts at rank i, and the next
				 // loop probes the run that ends at i. tmp is 1 plus the number of such runs.
				 // Example: triples at ranks 3, 4 and 5 give rank 3 runs 3-4 and 3-5, so tmp is 3
				 // and the score is 12+10 = 22.
				 for(int j=2;j<13-i;j++)
				 {
					 if(findContinuous(PaiTypes[3], 3, j, i, i+j, 0)!=-1)
					 {
						 tmp++;
					 }
				 }
				 for(int j=2;j<i+1;j++)
				 {
					 if(findContinuous(PaiTypes[3], 3, j, i-j+1, i+1, 0)!=-1)
					 {	 
						 tmp++;
					 }
				 }
				 if(tmp==1) PaiTypesScores[i]=getScoresForSingle23(i,3);
				 else
				 {
					 PaiTypesScores[i]=12;
					 PaiTypesScores[i]+=(tmp-2)*10;
				 }
			 }
			 if((PaiTypes[4]>>(i<<2) & 0xf)>0)
			 {
				 int tmp=1;
				 // Pair runs are counted from length 3 upward, and each extra run adds 5 to a base
				 // of 10.
				 for(int j=3;j<13-i;j++)
				 {
					 if(findContinuous(PaiTypes[4], 2, j, i, i+j, 0)!=-1)
					 {
						 tmp++;
					 }
				 }
				 for(int j=3;j<i+1;j++)
				 {
					 if(findContinuous(PaiTypes[4], 2, j,i-j+1, i+1, 0)!=-1)
					 {	 
						 tmp++;
					 }
				 }
				 if(tmp==1) PaiTypesScores[i]=getScoresForSingle23(i,2);
				 else
				 {
					 PaiTypesScores[i]=10;
					 PaiTypesScores[i]+=(tmp-2)*5;
				 }
			 }
			 if((PaiTypes[5]>>(i<<2) & 0xf)>0)
			 {

				 PaiTypesScores[i]=1;
			 }
		 }
	 }
	 
	 
	 /**
	  * Returns the whole group of the first rank in [start,end) whose card count equals Num, or is
	  * at least Num when fuzzy. The scan goes up for fx 0 and down otherwise, and the result is -1
	  * when no rank qualifies. Exact matching lets callers find triples without picking up a rank
	  * of four.
	  */
	 private long findFixedNum(long data,int Num,int start, int end,boolean fuzzy,int fx)       
	 {                                                                                
		 int num;

		 if(fx==0) 
		 {
			 for(int i=start;i<end;i++)                   
			 {                                            
				 num=0;                                       
				 for(int j=0;j<4;j++)                     
				 {                                        
					 if((data>>(i*4+j) & 0x1)>0) num++;        
				 }                                        
				 if(fuzzy)                                
				 {                                        
					 if(num>=Num) return (data & (0xfL << (i*4)));      
				 }                                        
				 else                                     
				 {                                        
					 if(num==Num) return (data & (0xfL << (i*4)));      
				 }                                        
			 }                                            		
		 }
		 else
		 {
			 for(int i=end-1;i>=start;i--)                   
			 {                                               
				 num=0;                                      
				 for(int j=0;j<4;j++)                    
				 {                                       
					 if((data>>(i*4+j) & 0x1)>0) num++;       
				 }                                       
				 if(fuzzy)                               
				 {                                       
					 if(num>=Num) return (data & (0xfL << (i*4)));      
				 }                                       
				 else                                    
				 {                                       
					 if(num==Num) return (data & (0xfL << (i*4)));      
				 }                                       
			 }                                               		
		 }
		 return -1;                                       
	 }

	 /**
	  * Keeps only the card count of each 4-bit group by moving it to the lowest bits, e.g. group
	  * 0b1010 becomes 0b0011. Groups run to bit 52, so the joker group is normalised too.
	  */
	 private long FormatLong(long data)       
	 {                                        
	     long tmp=0;                           
	     for(int i=0;i<54;i+=4)                        
	     {                                                
	     	int num=0;                               
	         for(int j=0;j<4;j++)                  
	         {                                    
	         	if((data>>(i+j) & 0x1)>0) num++;                                              
	         }                                    
	         long tmp1=0;                               
	         for(int j=0;j<num;j++)             
	         {                                    
	         	tmp1=tmp1|(1<<j);                       
	         }                                    
	         tmp|=(tmp1<<i);                           
	     }                                                
	     return tmp;                              
	 }
	 
	 /**
	  * Maps a normalised mask back onto real cards. For each of the 14 groups present in NewData,
	  * it takes as many of the lowest set bits of that group in OriginalData as NewData has.
	  * Example: original group 0b1101 with new group 0b0011 gives 0b0101. A -1 in either argument
	  * gives -1.
	  */
	 private long RecoverLong(long NewData,long OriginalData)          
	 {                                                                  
	     long tmp;
	                           
	 	if(OriginalData==-1||NewData==-1) return -1;                        
	     tmp=0;                                                              
	     for(int i=0;i<14;i++)                                  
	     {                                                                  
	     	if((NewData >>(i<<2) & 0xf)==0) continue;                                            
	         int num=0;
	         int num1=0;                                                     
	             
	         for(int j=0;j<4;j++)                      
	         {                                        
	         	if((NewData >>(i*4+j) & 0x1)>0) num++;                           
	         }                                        
	         for(int j=0;j<4;j++)            
	         {                                        
	         	if((OriginalData >> (i*4+j) & 0x1)==0) continue;                  
	             tmp|=(1L << (i*4+j));                           
	             num1++;                                      
	             if(num1>=num) break;                         
	         }                                        
	     }                                                    
	     return tmp;                                          
	 }
	 
	 /**
	  * Finds pairsCount consecutive ranks inside [start,end), each holding at least everyPairCount
	  * cards, taking the lowest start for fx 0 and the highest otherwise. It returns exactly
	  * everyPairCount real cards from each rank. The result is -1 when no window fits, when the
	  * count is outside 1-4, or when the range is shorter than the run.
	  */
	 private long findContinuous(long data,int everyPairCount,int pairsCount,int start,int end,int fx) 
	 {
		long tmp,standard,standardSmall,newData;

		if(everyPairCount<=0||everyPairCount>4) return -1;
		if((end-start)<pairsCount) return -1;
		newData=FormatLong(data);
		standardSmall=0;
		for(int i=0;i<everyPairCount;i++) standardSmall|=(1L<<i);
		standard=0;
		// standard repeats the low-bit pattern across pairsCount groups, e.g. everyPairCount 2 and
		// pairsCount 3 give 0x333. A window matches when every normalised group covers those bits.
		for(int i=0;i<pairsCount;i++) standard|=(standardSmall<<(i<<2));
		tmp=-1;
		if(fx==0)
		{
			for(int i=start;i<end+1-pairsCount;i++)
			{
				if((newData>>(i<<2) & standard)==standard) 
				{
					tmp=standard<<(i<<2);
					break;
				}
			}
		}
		else
		{
			for(int i=end-pairsCount;i>=start;i--)
			{
				if((newData>>(i<<2) & standard)==standard) 
				{
					tmp=standard<<(i<<2);
					break;
				}
			}
		}
		// RecoverLong turns the matched window back into the actual card bits of data. A tmp of -1
		// stays -1.
		return RecoverLong(tmp,data);
	}
	 
	 private long Chai3Bu2(long data,long OriginalData) //找拆开后得分最高的双顺
	 {
	 	 long maxPai=0;
	 	 int maxScores=0;
	 	 for(int i=10;i>=3;i--)
	 	 {
	 	 	 for(int j=0;j<13-i;j++)
		 	 {
	 	 		 long newPai=findContinuous(data,2,i,j,j+i,0);
	 	 		 if(newPai!=-1)
	 	 		 {	
	 	 			int scores=getScores(newPai,8,OriginalData);
	 	 			scores=getScores(newPai,4,OriginalData)-scores;
	 	 			if(scores>maxScores)
	 	 			{
	 	 				maxPai=newPai;
	 	 				maxScores=scores;
	 	 			}
	 	 		}
		    }
	 	 }
	     return maxPai;
	 }
	 
	 private long Chai23Bu1(long data,long OriginalData) //找拆开对子和三张损失最少的单顺
	 {
	 	 long maxPai=0;
	 	 int maxScores=0;
	 	 for(int i=12;i>=5;i--)
	 	 {
	 	 	 for(int j=0;j<13-i;j++)
		 	 {
	 	 		 long newPai=findContinuous(data,1,i,j,j+i,0);
	 	 		 if(newPai!=-1)
	 	 		 {	
	 	 			int scores=getScores(newPai,12,OriginalData);
	 	 			scores=i-scores;
	 	 			if(scores>maxScores)
	 	 			{
	 	 				maxPai=newPai;
	 	 				maxScores=scores;
	 	 			}
	 	 		}
		    }
	 	 }
	     return maxPai;
	 }
	 
	 /**
	  * Sorts cards into buckets 0-5 by count per rank. Jokers and twos are taken out whole, then
	  * ranks 0-11 with exactly 4, 3 and 2 cards go to bombs, triples and pairs, and ranks with one
	  * card become singles. Only buckets 0-5 are cleared, so runs already stored in slots 6-15
	  * survive repeated calls.
	  */
	 private void Init(long NewData)                
	 {                                  
	 	clearArray(PaiTypes,0,0,6);                      
	 	long tmp=NewData;                                
	 	
	    PaiTypes[0]=NewData&0x30000000000000L;                 		
	    PaiTypes[1]=NewData&0x0f000000000000L;                 	
	    tmp=tmp&~0x3f000000000000L;                        
	    
	    for(int i=4;i>1;i--)                             
	    {                                
	    	long data=findFixedNum(tmp, i, 0, 12,false,0);
	        while(data!=-1)                       
	        {                                
	        	// 4-i+2 maps counts 4, 3 and 2 to buckets 2, 3 and 4. Each found rank is removed
	        	// from tmp, so the next findFixedNum moves on to another rank.
	        	PaiTypes[4-i+2]|=data;                  
	        	
	            tmp &= (0xFFffFFffFFffFFffL ^ data);               
	            data=findFixedNum(tmp, i, 0, 12,false,0);      
	        }                                
	    }                                    
	    PaiTypes[5]=tmp;                           
	 }
                                     
	 /**
	  * Counts hands into PaiTypesNum and PaiTypesTotalNum, then derives PaiTypesTotalNumPlus by
	  * letting triples, triple runs and three twos take pairs or singles as kickers.
	  */
	 private void getHandsCount()                                
	 {                                    
	 	int num,i;

		num=0;                      
	    for (i=6;i<9;i++)      
	    {                                
	    	if(PaiTypes[i] != 0) num++; 
	    }                                
	    PaiTypesNum[6]=num;         
	    
		num=0;                      
	    for (i=9;i<12;i++)     
	    {                                
	    	if(PaiTypes[i] != 0) num++; 
	    }                                
	    PaiTypesNum[7]=num;         
	    
		num=0;                      
	    for (i=12;i<16;i++)    
	    {                                
	    	if(PaiTypes[i] != 0) num++; 
	    }                                
	    PaiTypesNum[8]=num;         
	                            
		// Only ranks 0-11 are counted here. Twos and jokers count as one hand each through
		// PaiTypesNum[1] and [0], whatever their number.
		PaiTypesNum[5]=Types.getCardNum(PaiTypes[5],0,48);                 
		PaiTypesNum[4]=Types.getCardNum(PaiTypes[4],0,48)>>1;              
		PaiTypesNum[3]=Types.getCardNum(PaiTypes[3],0,48)/3;              
		PaiTypesNum[2]=Types.getCardNum(PaiTypes[2],0,48)>>2;              
		PaiTypesNum[1]=(PaiTypes[1]==0)?0:1;              
		PaiTypesNum[0]=(PaiTypes[0]==0)?0:1;              
		                                 
		PaiTypesTotalNum=0;                               
		for(i=0;i<9;i++) PaiTypesTotalNum += PaiTypesNum[i];        
		PaiTypesTotalNumPlus=PaiTypesTotalNum;                            

	    int shouNumSingle=PaiTypesNum[5];
	    int shouNumDouble=PaiTypesNum[4];
		// A lone joker can serve as a single kicker; a joker pair cannot.
		if(Types.getCardNum(PaiTypes[0],52,54)==1) shouNumSingle++;
	 
		// One two adds a single kicker and two twos add a pair kicker. Three twos act as a triple
		// that takes a pair, or a single when no pair is left, and save one hand. Four twos fall
		// to default.
		switch(Types.getCardNum(PaiTypes[1],48,52))      
		{                                                            
			case 1: shouNumSingle++;break;                                 
			case 2: shouNumDouble++;break;                                
			case 3: if(shouNumDouble>0)               
			{                                        
		    	shouNumDouble--;                       
		    	PaiTypesTotalNumPlus--;                
			}        
	        else     
	        {
	        	if(shouNumSingle>0)               
				{                                        
					shouNumSingle--;                       
					PaiTypesTotalNumPlus--;                
				}  
	        	
	        }       
	        break;                
			default: break;
		                             
		}                                                           
	     
	     


        // A run of k triples (card count divided by 3) takes k pairs if that many remain,
        // otherwise k singles, and saves one hand. It never mixes pairs and singles.
        for (i=0;i<PaiTypesNum[6];i++)                    
        {                                                      
        	int tmp=Types.getCardNum(PaiTypes[i+6],0,48)/3;                
			if(shouNumDouble>=tmp) 
			{
	            shouNumDouble-=tmp;   
	            PaiTypesTotalNumPlus--;
			}
			else if(shouNumSingle>=tmp) 
			{
	            shouNumSingle-=tmp;   
	            PaiTypesTotalNumPlus--;
			}
        }                                           
        

        // Each plain triple takes one pair, or else one single. Example: a triple, two singles and
        // a pair give PaiTypesTotalNum 4, and the triple takes the pair, so PaiTypesTotalNumPlus
        // is 3.
        for (i=0;i<PaiTypesNum[3];i++)                    
        {                                                      
            if(shouNumDouble>0)   
            {                            
                shouNumDouble--;                               
                PaiTypesTotalNumPlus--;
            }
            else if(shouNumSingle>0)   
            {                            
                shouNumSingle--;                               
                PaiTypesTotalNumPlus--;
            }                                
                                                       
        }                                           
	 }
	 
	 private void InitPlusCard() 
	 {                             
		 long result,tmp;

		tmp=Card;                     
		clearArray(PaiTypes,0L, 0, PaiTypes.length);               
		for(int i=0;i<4;i++)                       
		{                                
			Init(tmp);                         
			setPaiTypesScores();  
			
			result=Chai23Bu1(PaiTypes[3]+PaiTypes[4]+PaiTypes[5],tmp);
			if(result==-1) break; 
			PaiTypes[i+12]=result;                      
			tmp-=result;                     
		} 
		
		for(int i=0;i<3;i++)                       
		{                                
			Init(tmp);                         
			setPaiTypesScores();  
			
			result=Chai3Bu2(PaiTypes[3]+PaiTypes[4],tmp);
			if(result==-1) break; 
			PaiTypes[i+9]=result;                      
			tmp-=result;                     
		} 
		 
		int num=0;
		
		for (int i=6;i>=2;i--)                                       
		{                                                            
			for(int j=0;j<13-i;j++)                                   
			{                                           
				result= findContinuous(tmp-PaiTypes[0]-PaiTypes[1]-PaiTypes[2], 3, i, j, j+i,0);
				if(result!=-1)  		                                
				{                                   
					PaiTypes[num+6]=result;                             
					tmp-=result;                              
					num++;                               
				}                                   
			}                                           
		}                                               

		Init(tmp);                                
	 }
	 
	 /**
	  * Tries runs from 12 ranks down to 5, lowest start first among runs of the same length.
	  * OriginalData is not read.
	  */
	 public long getSingleShun(long data,long OriginalData) //找最长的单顺
	 {
	 	 for(int i=12;i>=5;i--)
	 	 {
	 	 	 for(int j=0;j<13-i;j++)
		 	 {
	 	 		 long newPai=findContinuous(data,1,i,j,j+i,0);
	 	 		 if(newPai!=-1)
	 	 		 {	
	 	 			return newPai;
	 	 		}
		    }
	 	 }
	     return -1;
	 }
	 
	 /**
	  * Tries pair runs from 10 ranks down to 3, lowest start first, and returns -1 when there are
	  * none.
	  */
	 public long getDoubleShun(long data,long OriginalData) 
	 {
	 	 for(int i=10;i>=3;i--)
	 	 {
	 	 	 for(int j=0;j<13-i;j++)
		 	 {
	 	 		 long newPai=findContinuous(data,2,i,j,j+i,0);
	 	 		 if(newPai!=-1)
	 	 		 {	
	 	 			return newPai;
	 	 		}
		    }
	 	 }
	     return -1;
	 }
	 
	 /**
	  * True when rank num is no longer a pair but still has a card among the singles, which is the
	  * state a single run leaves after taking one card of a pair.
	  */
	 private boolean bChaiDui(int num)    
	 {
		int t=getCardNum(PaiTypes[4]>>(num<<2) & 0xf,0,4);
		if(t==0)
		{
			if(getCardNum(PaiTypes[5]>>(num<<2) & 0xf,0,4)!=0) return true;
			else return false;
		}
		else return false;
	 }
	 
	 /**
	  * True when rank num is no longer a triple but is now a pair, as after a run took one of its
	  * three cards.
	  */
	 private boolean bChaiThree(int num)    
	 {            
		int t=getCardNum(PaiTypes[3]>>(num<<2) & 0xf,0,4);
        if(t==0)
        {
            if(getCardNum(PaiTypes[4]>>(num<<2) & 0xf,0,4)!=0) return true;
            else return false;
        }
        else return false;
   }

   /**
    * Same test as bChaiThree, used after pair runs have been formed.
    */
   private boolean bChaiThreeForDui(int num)    
  {                
      int t=getCardNum(PaiTypes[3]>>(num<<2) & 0xf,0,4);
      if(t==0) 
      {
          if(getCardNum(PaiTypes[4]>>(num<<2) & 0xf,0,4)!=0) return true;
          else return false;
      }
      else return false;
   }
	 
   /**
    * Packs the lowest non-empty rank of ranks 0-11 in bits 0-3 and the highest in bits 4-7. A run
    * over ranks 3-8 gives 0x83, and an empty mask gives 0.
    */
   private int getFirstAndLastForShun(long data)              
  {      
  	  int tmp=0;
  	  int i;

  	                             
  	  for(i=0;i<48;i+=4)                                                                                               
  	  {                                                                                                                
  	      if((data>>i & 0xf)>0) 
  	      {
  	    	  tmp|=i>>2;
  	    	  break;
  	      }
  	  }                                                                                                                
      
  	  for(i=44;i>=0;i-=4)                                                                                               
  	  {                                                                                                                
  	      if((data>>i & 0xf)>0) 
  	      {
  	    	  tmp|=(i>>2)<<4;
  	    	  break;
  	      }
  	  }                                                                                                                                         
      	
  	  return tmp;                   
  }
   
   private int getFirst2AndLast2ForShun(long data)              
  {      
  	  int c1,c2,i;

  	  c1=0;                                        
  	  c2=0;                                        	
  	                             
  	  int tmp=0;                                                  
  	  for(i=0;i<48;i+=4)                                                                                               
  	  {                                                                                                                
  	      if((data>>i & 0xf)>0) 
  	      {
  	    	  tmp|=(i>>2)*(4*c1+0);
  	          c1++;                                        
  	          if(c1>1) break;                              
  	      }
  	  }                                                                                                                
      
  	  for(i=44;i>=0;i-=4)                                                                                               
  	  {                                                                                                                
  	      if((data>>i & 0xf)>0) 
  	      {
  	   	  	  tmp|=(i>>2)<<(4*c2+8);
  	          c2++;                                    
  	          if(c2>1) break;                          
  	      }
  	  }                                                                                                                                         
      
  	  return tmp;                   
  }                                                                         
  
   /**
    * Length counts every rank from first to last, so the 3-8 run gives 6.
    */
   private int getShunLength(long data)              
  {      
  	  int start,end;

  	  int tmp=getFirstAndLastForShun(data);
  	  start=(tmp&0xf);                                    
  	  end=(tmp>>4&0xf);            
      
  	  return end-start+1;
  }
   
 
   
   /**
    * Returns the slot (12-15) of the first single run of at least 6 ranks that has rank num at
    * either end, or -1. Removing one end still leaves the 5 ranks that getSingleShun requires.
    */
   private int bFirstOrlast(int num)          
   {                                                
       for(int j=0;j<4;j++)                         
       {           
           
    	if((PaiTypes[j+12]>>(num<<2) & 0xf)>0 && getShunLength(PaiTypes[j+12])>=6)                           
    	{   

    		int b=getFirstAndLastForShun(PaiTypes[j+12]);
    		if(((b)&0xf)==num || ((b>>4)&0xf)==num) 
    		{                 
    			return j+12;                              
    		}                                    
    	}                                        
   	}                                            
   
   	return -1;                                   
   }                                                
   
   private int bFirstOrlastForThreeToSingle(int num)          
   {                                                
       for(int j=0;j<4;j++)                         
       {                                            
    	if((PaiTypes[j+12]>>(num<<2) & 0xf)>0 && getShunLength(PaiTypes[j+12])>=6)                           
    	{   

    		int b=getFirstAndLastForShun(PaiTypes[j+12]);
    		if(((b)&0xf)==num || ((b>>4)&0xf)==num) 
    		{                 
    			return j+12;                              
    		}                  
       }
       }
        
   	return -1;                                   
   }                                                
 

   /**
    * Pair-run version over slots 9-11 with a length of at least 4, so the 3 ranks that
    * getDoubleShun requires remain after one end is removed.
    */
   private int bFirstOrlastForThreeToDui(int num)          
   {                                                
       for(int j=0;j<3;j++)                         
       {                       
           
    	if((PaiTypes[j+9]>>(num<<2) & 0xf)>0 && getShunLength(PaiTypes[j+9])>=4)                           
    	{   

    		int b=getFirstAndLastForShun(PaiTypes[j+9]);
    		if(((b)&0xf)==num || ((b>>4)&0xf)==num) 
    		{                 
    			return j+9;                              
    		}      
      }
    }
   
   	return -1;                                   
   }                                                
   
   /**
    * Group of rank num inside slot index.
    */
   private long recover(int index,int num)          
   {                                                
   	return PaiTypes[index] & (0xfL<<(num<<2));  
   }    
   
   /**
    * The low 16 bits of index choose the slot and bits 16-19 the width. Width 0 takes rank num, 1
    * takes ranks num-1 and num, 2 takes ranks num and num+1, and any other width gives -1. Bare
    * slot numbers select width 0.
    */
   private long recover2(int index,int num)          
   {   
	   long result;

	   switch((index>>16)&0xf)
	   {
	   		case 0:result=PaiTypes[0xffff & index] & (0xfL<<(num<<2));break;
	   		case 1:result=PaiTypes[0xffff & index] & (0xffL<<(((num-1)<<2)));break;
	   		case 2:result=PaiTypes[0xffff & index] & (0xffL<<(num<<2));break;
	   		default:result=-1L;break;
	   }                        
	   return result; 
   }     
   
   /**
    * Compares, as numbers, the rank-num group of every other seat's pair bucket with 12 placed at
    * that rank; any larger group makes this false. Other seats' buckets come from their own last
    * Format.
    */
   private boolean bMaxDui(int num)          
   {                                                  
       for(int i=0;i<3;i++)                         
       {              
       	if(i==UserIndex) continue; 
       	
       	if((12L<<(num<<2))<(game.CardTypes[i].PaiTypes[4] & (0xFL<<(num<<2)))) return false; 
       }                                             
       return true;                                    
   }    
   
   /**
    * Same test on the other seats' triple buckets, using 14.
    */
   private boolean bMaxThree(int num)          
   {                                                  
       for(int i=0;i<3;i++)                         
       {              
       	if(i==UserIndex) continue; 
       	
       	if((14L<<(num<<2))<(game.CardTypes[i].PaiTypes[3] & (0xFL<<(num<<2)))) return false; 
       }                                             
       return true;                                    
   }    
   
	private boolean isBiggest(int type,long data) //另两家都压不住data这手PaiTypes[type]类型的牌时返回true，按各家的BiggestCard比较
	{
		int index,value; //index为BiggestCard的序号(0炸弹 1三顺 2三张 3双顺 4对子 5单顺 6单张)，value为这手牌的最大点数

		switch(type)
		{
			case 0:
				if((data>>52 & 3)==3) return true; //王炸
				index=6;
				value=(int) (data>>52 & 3) + 12; //小王13，大王14
				break;
			case 1:
				int num=getCardNum(data,48,52); //二的张数：1单张 2对子 3三张 4炸弹
				index=8-num*2;
				value=(num==4)?15:12; //四个二只有王炸压得住
				break;
			case 2: index=0; value=findBiggest(data, 4); break;
			case 3: index=2; value=findBiggest(data, 3); break;
			case 4: index=4; value=findBiggest(data, 2); break;
			case 5: index=6; value=findBiggest(data, 1); break;
			// Sequence slots are compared by their highest rank only; length is not checked.
			default:
				if(type<9) { index=1; value=findBiggest(data, 3); }       //三顺
				else if(type<12) { index=3; value=findBiggest(data, 2); } //双顺
				else { index=5; value=findBiggest(data, 1); }            //单顺
				break;
		}
		// Every other seat is checked, the partner included, against the BiggestCard it computed
		// in its last setParamBack. Only a strictly greater value beats this play, so an equal
		// value still returns true. Example: a pair of rank 9 against a seat whose BiggestCard[4]
		// is 11 gives false.
		for(int i=0;i<3;i++)
		{
			if(i==UserIndex) continue;

			if(game.CardTypes[i].BiggestCard[index]>value) return false;
		}
		return true;
	}

	private int findBiggest(long data,int count) //找data中张数不少于count的最大点数(0-12，12为二)，没有返回-1
	{
		for(int i=12;i>=0;i--)
		{
			// Scans groups 0-12 only, so the joker bits 52-53 are never seen. On PaiTypes[5] with
			// count 1 it gives the top single rank.
			if(getCardNum(data,i<<2,(i<<2)+4)>=count) return i;
		}
		return -1;
	}

	private int getValue(int type,long data) //按BiggestCard的序号type取data中最大的牌值(点数+1，与出牌类型第4-7位的值相同)，没有返回0
	{
		int[] count={4,3,3,2,2,1,1}; //BiggestCard各序号每点的张数
		// A -1 from findBiggest becomes 0, below the value of any real play.
		return findBiggest(data,count[type])+1;
	}

	 private boolean Skill_New_4() 
	 {                             
	 	if(PaiTypesTotalNumPlus==2)                          
	 	{                            
	 		int i=PaiTypesNum[2];        
	 	}                                            
		return false;                                    
	 }
	
	 private boolean Skill_New_5()
	 {
		return false;  
	 }
	 
	 private boolean Skill_New_6()
	 {
		return false;
	 }
	 
	 private boolean Skill_New_7()
	 {
		return false;
	 }
	 
	 private boolean Skill_New_8()
	 {
		return false;
	 }
	 
	 private boolean Skill_Lord_Send()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_After()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_After_1()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_After_2()
	 {
		 return false;
	 }
	
	 private boolean Skill_Lord_Send_After_3()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_After_4()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_Before()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_Before_1()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_Before_2()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_Before_3()
	 {
		 return false;
	 }
	 
	 private boolean Skill_Lord_Send_Before_4()
	 {
		 return false;
	 }
	 
	
	 private boolean Skill_LordAfter_Send()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_Lord()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_Lord_1()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_Lord_2()
	 {
		 return false;
	 }
	
	 private boolean Skill_LordAfter_Send_Lord_3()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_Lord_4()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_LordBefore()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_LordBefore_1()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_LordBefore_2()
	 {
		 return false;
	 }
	
	 private boolean Skill_LordAfter_Send_LordBefore_3()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_LordBefore_4()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordAfter_Send_LordBefore_5()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordBefore_Send()
	 {
		return false; 
	 }
	 
	 private boolean Skill_LordBefore_Send_Lord()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordBefore_Send_Lord_1()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordBefore_Send_Lord_2()
	 {
		 return false;
	 }
	
	 private boolean Skill_LordBefore_Send_Lord_3()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordBefore_Send_Lord_4()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordBefore_Send_After()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordBefore_Send_After_1()
	 {
		 return false;
	 }
	 
	 private boolean Skill_LordBefore_Send_After_2()
	 {
		 return false;
	 }


	private boolean isOneHand() //全部手牌是否能作为一手牌出
	{
		return game.getOutType(Card)>0;
	}

	private boolean Skill_0_0() //只剩一手牌，或算上带牌能一手出完时，全部出完
	{
		boolean ok=true;

		if(PaiTypesTotalNum==1)
		{
			Out=Card;
		}
		else if(PaiTypesTotalNumPlus==1&&isOneHand())
		{
			Out=Card;
		}
		else ok=false;

		return ok;
	}
	
	private boolean Skill_0_1()//有王炸并且只剩两手牌时，先出王炸
	{
		boolean ok=false;

		if((PaiTypesTotalNum==2||PaiTypesTotalNumPlus==2))
		{
			if((PaiTypes[0]>>52 & 3)==3) 
			{
				Out=PaiTypes[0];
				ok=true;
			}
		}

		return ok;
	}	
	
	private boolean Skill_0_2()//找出各类型中别人压不住的牌，若最多只有一手牌压不住，则先出压不住之外的大牌
	{
		boolean ok=true;
		int num=0;

		int i;

		for(i=0;i<16;i++)
		{	
			// Buckets 2-5 with several hands are walked from the highest hand down, dropping hands
			// others can beat, until an unbeatable hand is found. tmp then holds that hand, or -1
			// when none is unbeatable. Every other non-empty slot is tested as a whole.
			if(i>=2&&i<=5&&PaiTypesNum[i]>1) 
			{
				long tmp3=PaiTypes[i];
				long tmp;
				while(true)
				{
					tmp=getOneHand(i,tmp3,0,12,1);	
					if(tmp>0)
					{
						if(isBiggest(i,tmp)) break;
						else tmp3-=tmp;
					}
					else break;
				}
				// Each unbeatable slot overwrites Out, so the last one in slot order 0-15 is
				// played. Example: an unbeatable pair (slot 4) and an unbeatable single run (slot
				// 12) leave the run in Out.
				if(tmp>0)
				{
					Out=tmp;
					num++;
				}
			}
			else if(PaiTypes[i] != 0) 
			{
				if(isBiggest(i,PaiTypes[i]))
				{
					Out=PaiTypes[i];
					num++;
				}
			}
		}

		// Succeeds when at most one hand is beatable. With 3 hands, two unbeatable ones are
		// enough, since 2+1 is not below 3.
		if(num+1<PaiTypesTotalNum)//压不住的牌多于一手
		{
			Out=0;
			ok=false;
		}

		return ok;
	}

	private boolean Skill_0_3()//剩三手牌且有王炸或四带二的情况
	{
		boolean ok=true;

		if(PaiTypesTotalNum==3)
		{
			// With the joker pair as one of three hands, the lead comes from sendFirstNone, which
			// reaches the joker pair only after every other bucket.
			if((PaiTypes[0]>>52 & 3)==3) sendFirstNone();
			else if(PaiTypesNum[2]==1)
			{
				boolean beOK=false;

				// beOK holds when, besides the four bomb cards, there are exactly 2 cards, or 4
				// cards forming two pairs, or 4 cards with twos and one pair.
				if(CardNumber-4==2) beOK=true;
				else if(CardNumber-4==4&&PaiTypesNum[4]==2) beOK=true;
				else if(CardNumber-4==4&&PaiTypesNum[1]==1&&PaiTypesNum[4]==1) beOK=true;

				if(beOK)
				{
					// An unbeatable bomb is kept back and another hand leads through
					// sendFirstNone. Otherwise the whole hand is played at once.
					if(isBiggest(2,PaiTypes[2])) sendFirstNone();
					else Out=Card;
				}
				else ok=false;
			}
			else ok=false;
		}
		else  ok=false;

		return ok;
	}
	
	private boolean Skill_0_4()//队友只剩一手牌，送牌给他
	{
		if(UserIndex!=game.lord)//不是地主的情况
		{
			int newUser=0;
			for(int i=1;i<3;i++)
			{
				if((UserIndex+i)%3!=game.lord)
				{
					newUser=(UserIndex+i)%3;
					break;
				}
			}
			
			// The lord plays right after this seat when (UserIndex+1)%3 is the lord. Handing the
			// lead over is skipped then if the lord also has one hand left.
			if(game.CardTypes[newUser].PaiTypesTotalNum==1&&
					((UserIndex+1)%3!=game.lord||game.CardTypes[game.lord].PaiTypesTotalNum>1))//队友只有一手牌，并且下家不是地主或地主不止一手牌
			{
				return SongPai(newUser);
			}
		}

		return false;
	}
	
	private boolean SongPai(int newUser) //送牌：出一手比队友剩下的单张、对子或三张小的同类型牌
	{
		int type1=game.getOutType(game.card[newUser]);
		int num=type1 & 0xf;               //1单张 2对子 3三张，也是每手的张数
		int end=(type1 >>4 & 0xf)-1;       //队友那手牌的点数，只找比它小的点数
		long tmp;

		// num above 3 (runs, bombs and other kinds) gets no help. For 1, 2 and 3, 6-num selects
		// the single, pair or triple bucket.
		if(num>3) return false;
		// Example: the partner holds a single of rank 6, so type1 carries value 7 and end is 6.
		// Singles of ranks 0-5 are searched lowest first, then any rank 0-5 in the whole hand.
		tmp=findFixedNumPai(PaiTypes[6-num], 0, end, num, 0); //先从同类型的牌里找最小的
		if(tmp==-1) tmp=findFixedNumPai(Card, 0, end, num, 0);  //没有时拆别的牌
		if(tmp==-1) return false;
		Out=tmp;
		return true;
	}
	
	private boolean Skill_0_5()//对手剩一手牌，如果对手是处于对自己或自己队友局势有利的地方，才优先使用
	{
		int newUser=-1;

		// Seats are checked in turn order from the next seat, and the first with one hand is used
		// even if a later seat also has one. The rule runs when that seat is the lord or when this
		// seat is the lord.
		for(int i=1;i<3;i++)
		{
			if(game.CardTypes[(UserIndex+i)%3].PaiTypesTotalNum==1)
			{
				newUser=(UserIndex+i)%3;
				break;
			}
		}
		
		if(newUser!=-1&&(game.lord==newUser||UserIndex==game.lord))
			return EnemyOnlyOneHands(newUser);
		
		return false;
	}
	
	private boolean EnemyOnlyOneHands(int newUser) //对手只剩一手牌时，出一手他压不住的牌
	{
		int type1=game.getOutType(game.card[newUser]);
		int[] order={12,13,14,15,9,10,11,6,7,8,3,4,5,1,2,0}; //先出顺子，再出三张、对子、单张，最后出二、炸弹和王

		if((type1 & 0xf)>=13) return false; //对手剩炸弹或王炸，什么都压得住
		// Slots 0 and 1 and the run slots are played whole; buckets 2-5 give one hand at a time.
		for(int j=0;j<order.length;j++)
		{
			int i=order[j];
			long tmp=PaiTypes[i];

			if(tmp==0) continue;
			if(i>=2&&i<=5)
			{
				tmp=getOneHand(i, PaiTypes[i], 0, 12, 0); //先取最小的一手
				if((game.getOutType(tmp) & 0xf)==(type1 & 0xf)) tmp=getOneHand(i, PaiTypes[i], 0, 12, 1); //和对手同类型时取最大的一手
			}
			int type=game.getOutType(tmp);
			//类型或长度不同，或不比对手那手牌小时，对手压不住
			if((type & 0xf)!=(type1 & 0xf)||(type>>8 & 0xf)!=(type1>>8 & 0xf)||(type>>4 & 0xf)>=(type1>>4 & 0xf))
			{
				Out=tmp;
				return true;
			}
		}
		return false;
	}
	
	private boolean Skill_0_6()//不是地主时，先出顺子，否则出地主没有的对子或单张
	{
		boolean ok=true;
		long tmp=0;
		
		if(UserIndex!=game.lord)
		{
			if(sendOther1()) return ok;
			// If the lord has neither pairs nor singles, the single found on the next line
			// replaces the pair. tmp stays 0 when the lord has both, and the rule fails.
			if(game.CardTypes[game.lord].PaiTypes[4]==0) tmp= sendSingleDouble(0,0, false, true);
			if(game.CardTypes[game.lord].PaiTypes[5]==0) tmp= sendSingleDouble(0,0, true, false);
			if(tmp>0)
			{
				Out=tmp;
				return ok;
			}
		}

		return false;
	}
	
	private boolean Skill_0_7()//剩两手牌时，按类型顺序先出一手
	{
		boolean ok=true;
		long tmp;

		if(PaiTypesTotalNum==2)
		{
			// Runs and triples go first. After that come jokers, twos, and then the highest bomb,
			// pair or single.
			if(sendOther1()) return ok;
			if(PaiTypes[0]!=0) 
			{
				Out=PaiTypes[0];
				return ok;
			}
			else if(PaiTypes[1]!=0) 
			{
				Out=PaiTypes[1];
				return ok;
			}
			if(PaiTypes[2]!=0) 
			{
				tmp=getOneHand(2,PaiTypes[2], 0, 12,1);
				if(tmp!=-1)
				{
					Out=tmp;
					return ok;
				}
			}
			if(PaiTypes[4]!=0) 
			{
				tmp=getOneHand(4,PaiTypes[4], 0, 12,1);
				if(tmp!=-1)
				{
					Out=tmp;
					return ok;
				}
			}
			if(PaiTypes[5]!=0) 
			{
				tmp=getOneHand(5,PaiTypes[5], 0, 12,1);
				if(tmp!=-1)
				{
					Out=tmp;
					return ok;
				}
			}
		}

		return false;
	}
	
	private boolean Skill_0_8()//剩三手牌时处理单张和对子搭配的情况
	{
		boolean ok=false;

		if(PaiTypesTotalNum==3)
		{
			if(PaiTypes[0]==0&&PaiTypes[1]==0)
			{
				// With one pair and two singles the lowest single leads; with two pairs and one
				// single the lowest pair leads.
				if(PaiTypesNum[4]==1&&PaiTypesNum[5]==2)
				{
					Out= getOneHand(5,PaiTypes[5], 0, 12,0);
					ok=true;
				}
				else if(PaiTypesNum[4]==2&&PaiTypesNum[5]==1)
				{
					Out= getOneHand(4,PaiTypes[4], 0, 12,0);
					ok=true;
				}
			}
			else
			{
				int num2=Types.getCardNum(PaiTypes[1],48,52);
				int numWang=Types.getCardNum(PaiTypes[0],52,54);

				// Here jokers or twos form one of the three hands. With at least two twos the
				// lowest pair leads; otherwise the lowest single leads.
				if(PaiTypesNum[4]==1&&PaiTypesNum[5]==1)
				{
					if(num2>=2) 
					{
						Out=getOneHand(4,PaiTypes[4], 0, 12,0);
						ok=true;
					}
					else
					{
						Out=getOneHand(5,PaiTypes[5], 0, 12,0);
						ok=true;
					}
				}
				else if(PaiTypesNum[4]==1&&num2>0&&numWang>0)
				{
					// One pair with both twos and a joker: the twos lead as a group.
					Out=PaiTypes[1];
					ok=true;
				}
			}
		}
		
		return ok;
	}

	
	private boolean Skill_0_9()//自己是地主上家时，出地主难以接住的牌
	{
		boolean ok;

		if((UserIndex+1)%3!=game.lord) ok=false;
		else if(sendOther1()) ok=true;
		else 
		{
			long tmp;
			
			if(game.CardTypes[game.lord].PaiTypes[5]==0) 
			{
				tmp= getOneHand(4, PaiTypes[4], 0, 12,0);
				if(tmp!=-1)
				{
					Out=tmp;
					return true;
				}
			}
			else if(game.CardTypes[game.lord].PaiTypes[4]==0) 
			{
				tmp= getOneHand(4, PaiTypes[4], 0, 12,0);
				if(tmp!=-1)
				{
					Out=tmp;
					return true;
				}
			}
			else 
			{
				
				// Searches start at the lord's highest single and pair ranks. Example: a lord top
				// single of rank 9 empties the first single band, so singles come from rank 9 up.
				// A top pair of rank 3 gives the pair bands [3,5), [5,8) and [8,12).
				int maxDan=findBiggest(game.CardTypes[game.lord].PaiTypes[5],1);
				int maxDui=findBiggest(game.CardTypes[game.lord].PaiTypes[4],2);
				tmp=sendSingleDouble(maxDan,maxDui,true,true);
				if(tmp!=-1)
				{
					Out=tmp;
					return true; 
				}
			}
			ok=false;
		}
		
		return ok;
	}
	
	
	private boolean Skill_1_11(int type)//只剩一手牌时，若同类型更大或是炸弹，全部出完
	{
		boolean ok=true;

		if(PaiTypesTotalNum==1)
		{
			int type1=game.getOutType(Card);
			// Kinds 1-3 need the same kind and a higher value, kinds 6-8 also the same length, and
			// kind 13 a higher bomb. A bomb (13) or joker pair (14) beats kinds 1-3 and 6-8, and
			// only 14 beats 13. Other kinds fall through to false.
			switch(type & 0xf)
			{
				case 1 :;
				case 2 :;
				case 3 :
					if((type1 &0xf)==(type & 0xf)&&(type1 >>4 &0xf)>(type >>4 &0xf))  
					{
						Out=Card;
						return ok;
					}
					else if((type1 &0xf)==13||(type1 &0xf)==14)  
					{
						Out=Card;
						return ok;
					}
					break;
				case 6:
				case 7:
				case 8:
					if((type1 &0xf)==(type & 0xf)&&(type1 >>4 &0xf)>(type >>4 &0xf)&&((type>> 8) & 0xf)==((type1>> 8) & 0xf))  
					{
						Out=Card;
						return ok;
					}
					else if((type1 &0xf)==13||(type1 &0xf)==14)  
					{
						Out=Card;
						return ok;
					}
					break;
				case 13 :  
					if((type1 &0xf)==(type & 0xf)&&(type1 >>4 &0xf)>(type >>4 &0xf))  
					{
						Out=Card;
						return ok;
					}
					else if((type1 &0xf)==14)  
					{
						Out=Card;
						return ok;
					}
					break;
			}
		}

		return false;
	}
	
	private boolean Skill_1_0(int user,int type)//只剩两手牌且有王炸时，直接出王炸
	{
		boolean ok=false;
		if((PaiTypesTotalNum==2||PaiTypesTotalNumPlus==2))
		{
			// Same test as Skill_0_1; the joker pair is played whatever type was led.
			if((PaiTypes[0]>>52 & 3)==3) 
			{
				Out=PaiTypes[0];
				ok=true;
			}
		}

		return ok;
	}
	
	private boolean Skill_1_1(int user,int type)//只剩两手牌时，用四个二或比所出大的炸弹压
	{
		boolean ok=true;

		if((PaiTypesTotalNum==2||PaiTypesTotalNumPlus==2))
		{
			if(Types.getCardNum(PaiTypes[1],48,52)==4&&(type & 0xf)!=14)
			{
				Out=PaiTypes[1];
				return ok;
			}
			else if(PaiTypes[2]>0&&(type & 0xf)!=14)
			{
				// Example: a bomb of rank 5 carries value 6, and an own highest bomb of rank 7
				// gives 7+1 = 8 > 6, so it is played.
				long tmp=getOneHand(2,PaiTypes[2], 0, 12,1);
				// A bomb beats any non-bomb play; against a bomb it is compared by its highest rank
				// plus one against bits 4-7 of type.
				if(tmp!=-1&&((type & 0xf)!=13||(findBiggest(tmp,1)+1)>(type>>4 & 0xf)))
				{
					Out=tmp;
					return ok;
				}
			}
		}

		return false;
	}
	
	private boolean Skill_1_2(int user,int type)//队友出的牌不是单张或对子，且自己多于两手牌时让牌
	{
		boolean ok;

		// When neither this seat nor user is the lord, user is the partner. Returning true with
		// Out at 0 ends sendAfter as a pass.
		if(UserIndex==game.lord||user==game.lord||(type & 0xf)<=2||PaiTypesTotalNum<=2) ok=false;
		else
		{
			Out=0;
			ok=true;
		}

		return ok;
	}
	
	private boolean Skill_1_3(long tmp,int user,int newUser,int flag)//队友出牌时只在自己剩两手以内才接，否则对方手牌少于六手时接牌或用炸弹压
	{
		boolean ok=true;                                                            
		
		if(UserIndex!=game.lord&&user==newUser)
		{
			if(PaiTypesTotalNum<=2&&tmp!=-1) 
			{
				Out=tmp;
				return ok;
			}
		}
		else
		{
			// An opponent's play is answered only when that seat's PaiTypesTotalNumPlus is below
			// 6. Otherwise this returns false even if tmp was found, and sendAfter passes.
			if(game.CardTypes[user].PaiTypesTotalNumPlus<6) 
			{
				if(tmp!=-1) 
				{
					Out=tmp;
					return ok;
				}
				else
				{
					if(Skill_1_5(flag)) return ok;
				}
			}
		}
		
		return false;
		
	}
	
	private boolean Skill_1_4(long tmp,int user,int newUser,int flag,int type)//队友出牌时只在自己剩两手以内才接，否则接牌，对方手牌少于六手时还可用炸弹或拆牌压
	{
		boolean ok=true;                                                            
		
		if(UserIndex!=game.lord&&user==newUser)
		{
			if(PaiTypesTotalNum<=2&&tmp!=-1) 
			{
				Out=tmp;
				return ok;
			}
		}
		else
		{
			// Unlike Skill_1_3, a found answer to an opponent is always played. Bombs and
			// Skill_1_6's wider search are kept for opponents with fewer than 6 hands.
			if(tmp!=-1) 
			{
				Out=tmp;
				return ok;
			}
			else
			{
				if(game.CardTypes[user].PaiTypesTotalNumPlus<6&&(Skill_1_5(flag)||Skill_1_6(type))) 
					return ok;
			}
		}
		
		return false;
		
	}

	private boolean Skill_1_5(int flag)                                   
	{     
		//flag第0位：炸弹 第1位：四个二 第2位：王炸
		boolean ok=false;
		long tmp;
		
		if((flag & 0x1)==0x1)
		{
			// Lowest bomb first (exact count 4), then four twos, then the joker pair. Flag 4, for
			// example, skips the first two and allows only the joker pair.
			tmp=findFixedNum(PaiTypes[2], 4, 0, 12,false,0);
			if(tmp!=-1) 
			{
				Out=tmp;
				return true;
			}
		}
	    if(((flag >> 1) & 0x1)==0x1&&(Types.getCardNum(PaiTypes[1],48,52)==4))                                         
	    {                                                          
	    	Out=PaiTypes[1];
	    	ok=true;
	    }                                                          
	    else if(((flag >> 2) & 0x1)==0x1&&(PaiTypes[0]>>52 & 3)==3)
	    {     														   		     
	    	Out=PaiTypes[0];
	    	ok=true;
	   	}  
	    return ok;
	}
	
	private boolean Skill_1_6(int type)                                   
	{   
	    long tmp=0;                                                            
	   	
	   	byte user=(byte) UserIndex;  
	   	// Delegates to game.find3 through game.find10 by kind, passing bits 4-7 plus two and, for
	   	// runs, the length from bits 8-11. Any result other than -1 is played.
	   	switch(type & 0xf)
	   	{
	   	case 3:
	   		tmp=game.find3(user,(type >>4 &0xf)+2);
	   		break;
	   	case 4:
	   		tmp=game.find4(user,(type >>4 &0xf)+2);
	   		break;
	   	case 5:
	   		tmp=game.find5(user,(type >>4 &0xf)+2);
	   		break;
	   	case 6:
	   		tmp=game.find6(user,(type >>4 &0xf)+2,(type>> 8) & 0xf);
	   		break;
	   	case 7:              
	   		tmp=game.find7(user,(type >>4 &0xf)+2,(type>> 8) & 0xf);
	   		break;          
	   	case 8:              
	   		tmp=game.find8(user,(type >>4 &0xf)+2,(type>> 8) & 0xf);
	   		break;          
	   	case 9:              
	   		tmp=game.find9(user,(type >>4 &0xf)+2,(type>> 8) & 0xf);
	   		break;          
	   	case 10:             
	   		tmp=game.find10(user,(type >>4 &0xf)+2,(type>> 8) & 0xf);
	   		break;
	   	}
	 
	    if(tmp!=-1)                               
	    {
	    	Out=tmp ;                              		
	    	return true;
	    }     
	                                
	    return false;                             		   
	}

	private boolean Skill_1_7(int user,int flag,int value,int count)//对方手牌少于六手时，用炸弹或拆出更大的牌压，单张可用大王
	{
		boolean ok=false;                                                               
		long tmp;                                                               

		if(game.CardTypes[user].PaiTypesTotalNumPlus<6)                      
		{
			if(Skill_1_5(flag))
			{
				ok=true;
			}
			else
			{
				// Searches the whole hand from rank value up through group 13 (the jokers), lowest
				// first, breaking up groups as needed. A two led as a single carries value 13, so
				// a joker is picked. Value 14 leaves the range empty, and only bit 53 can then
				// answer a single.
				tmp=findFixedNumPai(Card, value, 14, count,0);                               
				if(value==14&&count==1&&(PaiTypes[0] >> 53 & 1)>0) tmp=0x20000000000000l;
				if(tmp!=-1)                                   
				{                                       
					Out=tmp;                                  
					ok=true;
				}                                                                  
			}
		}                                                                       

		return ok;
	}                                                                                 

	private long getBiggerPai(long data,int value,int count,int fx)//0 从小到大    1 从大到小
	{
		long tmp;
		
		// Ranks value to 12 of data are tried first; the joker group is outside that range.
		tmp=findFixedNumPai(data, value, 13, count, fx);
		if(tmp==-1) 
		{
			// For singles with exactly one joker held, that joker answers any value below 14, and
			// at value 14 only the joker at bit 53 does. With both jokers neither is split off,
			// and -1 is returned.
			if(count==1&&(PaiTypes[0] >> 52 & 3)>0&&(PaiTypes[0] >> 52 & 3)!=3)
			{
				if(value<14)
				{
					for(int i=52;i<54;i++)
					{
						if((PaiTypes[0]>>i & 1)>0) 
						{
							tmp=1L<<i;
							return tmp;
						}
					}
				}
				if(value==14)
				{
					if((PaiTypes[0] >> 53 & 1)!=0) return 0x20000000000000l;
				}
			}
			tmp=-1;
		}
		
		return tmp;
	}
	
	private boolean Skill_1_8(long tmp,int value,int user,int count)
	{
		boolean ok=true;                                                            
		
		// Plays the given candidate, or falls back to Skill_1_7 with all three bomb-type options.
		if(tmp!=-1)                                                             
		{                                                                         
			Out=tmp;                                                                 
		}                                                                         		
		else if(!Skill_1_7(user,7,value, count)) ok=false;                                                              
		
		return ok;
	}
	
	/**
	 * Returns num cards, lowest bits first, from the first rank in [start,end) that has at least
	 * num cards, scanning up for fx 0 and down for fx 1. It returns -1 when no rank has enough
	 * cards or fx is neither value. end 14 reaches the joker group.
	 */
	private long findFixedNumPai(long data, int start, int end, int num, int fx) //fx=0从小到大，fx=1从大到小
	{                                                                        
	    int i, j, num1;
	    long tmp;                                                                    
	                                                                         
	    if(fx==0)                                                                
	    {                                                                    
	        for(i=start;i<end;i++)                                   
	        {                                                                
	        	// tmp restarts for each rank, so cards from a rank with too few never carry into
	        	// the next one.
	        	tmp=0;                                                                 
	            num1=0;                                                              
	                                                           
	            if((data>>(i<<2) & 0xf)>0)                                             
	            {                                                            
	                for(j=0;j<4;j++)                                 
	                {                                                        
	                	if((data >> (i*4+j) & 0x1)>0)                                          
	                    {                                                    
	                        num1++;                                               
	                        tmp |= (0x1L << (i*4+j));                           
	                        if(num1==num) return tmp;                              
	                    }                                                    
	                }                                                        
	            }                                                            
	        }                                                                
	    }                                                                    
	    if(fx==1)                                                                
	    {                                                                    
	        for(i=end-1;i>=start;i--)                                
	        {                                                                
	        	tmp=0;                                                                 
	            num1=0;                                                              
	                                                           
	            if((data>>(i<<2) & 0xf)>0)                                             
	            {                                                            
	                for(j=0;j<4;j++)                                 
	                {                                                        
	                	if((data >> (i*4+j) & 0x1)>0)                                          
	                	{                                                    
	                        num1++;                                               
	                        tmp |= (0x1L << (i*4+j));                           
	                        if(num1==num) return tmp;                              
	                    }                                                    
	                }                                                        
	            }                                                            
	        }                                                                
	    }                                                                  
	                                                             
	    return -1;                                                                    
	}

	private boolean Skill_1_9(long tmp,int user,int newUser)//队友出牌时，只在自己剩两手以内才接
	{                                    
		boolean ok;

		if (UserIndex!=game.lord&&user==newUser&&PaiTypesTotalNum<=2&&tmp!=-1)                            
	    {                                
			Out=tmp;                        
	    	ok=true;                         
	    }                                
		else ok=false;                            

		return ok;
	}
	
	private boolean Skill_Single(int value,int user,int newUser)//跟单张
	{               
		long tmp;

		// tmp is the lowest single, two or joker that beats value, kept as the last resort of the
		// branches below.
		tmp=getBiggerPai(PaiTypes[5]+PaiTypes[1]+PaiTypes[0], value, 1, 0);
		// Seats are placed relative to the lord: lord+1 plays right after the lord and lord+2
		// right before it. user is the seat that made the play.
		if(user==game.lord)
		{
			if(UserIndex==(user+1)%3)
			{
				if(Skill_1_8(tmp,value,user,1)) return true;
			}
			else if(UserIndex==(user+2)%3)	
			{				
				// As lord+2 after a lord single (so lord+1 has passed), this plays the lowest
				// single of rank 7 or above first. Failing that it plays the highest single from
				// value up to rank 6, and then tmp.
				long tmp1=findFixedNumPai(PaiTypes[5], value>7?value:7, 12,1,0);                                    
				if(tmp1!=-1)                                                             
				{                                                                        
					Out= tmp1; 	
					return true;
				}                                                                        

				tmp1=findFixedNumPai(PaiTypes[5], value, 12,1,1);                                    
				if(tmp1!=-1)                                                             
				{                                                                        
					Out= tmp1;
					return true;
				}                                                                        
				
				if(tmp!=-1)                                                             
				{                                                                         
					Out=tmp; 
					return true;
				}
			}
		}
		if(user==(game.lord+1)%3)
		{
			if(UserIndex==game.lord)
			{
				if(Skill_1_8(tmp,value,user,1)) return true;
			}
			else if(UserIndex==(game.lord+2)%3)	
			{                                                                                     
				if(Skill_1_9(tmp,user,newUser)) 
				{
					return true;
				}

				// max is the lord's top single value (rank plus one, 0 if none). While the lord
				// can still beat the play, the lowest single above the lord's top rank is chosen;
				// otherwise, for value below 8, the highest single from rank 7 up. Example: a lord
				// top single of rank 10 gives max 11, so only rank 11 is searched.
				int max=getValue(6,game.CardTypes[game.lord].PaiTypes[5]);
				if(max>=value)
				{
					long tmp1=findFixedNumPai(PaiTypes[5], max, 12,1,0);
					if(tmp1!=-1)
					{                                                                              
						Out= tmp1;       
						return true;
					}                                                                              
					if(value<8)
					{                                                              
						tmp1=findFixedNumPai(PaiTypes[5], value>7?value:7, 12,1,1);                                    
						if(tmp1!=-1)                                                             
						{                                                                        
							Out= tmp1;  
							return true;
						}                                                                        
					}                                                              	
				}
			}	
		}
		if(user==(game.lord+2)%3)
		{
			if(UserIndex==game.lord)
			{
				if(Skill_1_8(tmp,value,user,1)) return true;
			}
			else if(UserIndex==(game.lord+1)%3)	
			{                                                                                     
				if(Skill_1_9(tmp,user,newUser)) return true;
			}	
		}
		
		return false;
	}

	private boolean Skill_Double(int value,int user,int newUser)//跟对子
	{
		long data;

		// Pairs may also be broken out of pair runs. Twos are added only for tmp.
		data=PaiTypes[4]+PaiTypes[9]+PaiTypes[10]+PaiTypes[11];
		long tmp=getBiggerPai(data+PaiTypes[1], value, 2, 0);
		if(user==game.lord)
		{
			if(UserIndex==(user+1)%3)
			{
				if(Skill_1_8(tmp,value,user,2)) return true;
			}
			else if(UserIndex==(user+2)%3)	
			{				
				long tmp1=findFixedNumPai(data, value>7?value:7, 12,2,0);
				if(tmp1!=-1)                                                             
				{                                                                        
					Out= tmp1; 
					return true;
				}                                                                        

				tmp1=findFixedNumPai(data, value, 12,2,1);                                    
				if(tmp1!=-1)                                                             
				{                                                                        
					Out= tmp1; 
					return true;
				}                                                                        
				
				if(tmp!=-1)                                                             
				{                                                                         
					Out=tmp; 
					return true;
				}
			}
		}
		if(user==(game.lord+1)%3)
		{
			if(UserIndex==game.lord)
			{
				if(Skill_1_8(tmp,value,user,2)) return true;
			}
			else if(UserIndex==(game.lord+2)%3)	
			{                                                                                     
				if(Skill_1_9(tmp,user,newUser)) 
				{
					return true;
				}

				// Same scheme as Skill_Single, using the lord's pairs and pair runs. getValue(4,
				// ...) uses count 2.
				int max=getValue(4,(game.CardTypes[game.lord].PaiTypes[4]+game.CardTypes[game.lord].PaiTypes[9]+game.CardTypes[game.lord].PaiTypes[10]+game.CardTypes[game.lord].PaiTypes[11]));
				if(max>=value)
				{
					long tmp1=findFixedNumPai(data, max, 12,2,0);
					if(tmp1!=-1)                                                             
					{                                                                              
						Out= tmp1;
						return true;
					}                                                                              
					if(value<8)
					{                                                              
						tmp1=findFixedNumPai(data, value>7?value:7, 12,2,1);                                    
						if(tmp1!=-1)                                                             
						{                                                                        
							Out= tmp1;  
							return true;
						}                                                                        
					}                                                              	
				}
			}	
		}
		if(user==(game.lord+2)%3)
		{
			if(UserIndex==game.lord)
			{
				if(Skill_1_8(tmp,value,user,2)) return true;
			}
			else if(UserIndex==(game.lord+1)%3)	
			{                                                                                     
				if(Skill_1_9(tmp,user,newUser)) return true;
			}	
		}

		return false;
	}
	
	private boolean Skill_1_10(int type)//下家手牌少时，防止下家用同类型更大的牌走掉
	{
		if((UserIndex+1)%3!=game.lord&&UserIndex!=game.lord)
		{
			if(game.CardTypes[(UserIndex+1)%3].PaiTypesTotalNum==1)
			{
				int type1=game.getOutType(game.card[(UserIndex+1)%3]);
				if((type1 &0xf)==(type & 0xf)&&(type1 >>4 &0xf)>(type >>4 &0xf))  
					return false;
			}
		}
		else
		{
			// Reached when this seat or the next seat is the lord, so the next seat is an
			// opponent. It acts only when that seat has at most 5 hands and the play is a single,
			// pair or triple.
			if(game.CardTypes[(UserIndex+1)%3].PaiTypesTotalNum<=5)
			{
				if((type & 0xf)!=1&&(type & 0xf)!=2&&(type & 0xf)!=3) 
					return false;

				// type1 describes the next seat's whole hand; it matters only when that hand is a
				// single or pair of the played kind with a higher value. Example: the next seat
				// holds a single of rank 9 (value 10), so getBiggerPai searches the whole hand
				// from rank 10, and failing that a bomb, four twos or the joker pair is used.
				int type1=game.getOutType(game.card[(UserIndex+1)%3]);
				if((type1 &0xf)==(type & 0xf)&&(type1 >>4 &0xf)>(type >>4 &0xf))
				{
					if((type & 0xf)==1)
					{
						long tmp=getBiggerPai(Card, type1 >>4 &0xf, 1,0);
						if(tmp!=-1)
						{
							Out=tmp;
							return true;
						}
						if(Skill_1_5(7)) return true;
					}

					if((type & 0xf)==2)
					{
						long tmp=getBiggerPai(Card, type1 >>4 &0xf, 2,0);
						if(tmp!=-1)
						{
							Out=tmp;
							return true;
						}
						if(Skill_1_5(7)) return true;
					}
				}
			}
		}

		return false;
	}
	
    private void InitPlusCard1() //拆分手牌：先取单顺，再取双顺，再取三顺
	 {                             
		long result,tmp;
		
		tmp=Card;                     
		clearArray(PaiTypes,0L, 0, PaiTypes.length);            
		
		// First split of the whole hand, used here to record which ranks start out as pairs and
		// triples.
		Init(tmp);
		
		
		int count_2=0;
	    long data_2=0;
		
		if(PaiTypes[4]!=0)
		{
			for(int i=0;i<12;i++)
			{
				int t=(int) (PaiTypes[4]>>(i<<2)& 0xf);
				if(t>0)
				{
					// Pair ranks are listed in ascending order, each stored as rank plus one in
					// its own nibble, with count_2 as their number. The -1 applied when reading
					// restores the rank.
					data_2|=(long)((i+1)<<(count_2<<2));
					count_2++;
				}
			}
		}


		int count_3=0;
	    long data_3=0;
		
		if(PaiTypes[3]!=0)
		{
			for(int i=0;i<12;i++)
			{
				int t=(int) (PaiTypes[3]>>(i<<2)& 0xf);
				if(t>0)
				{
					data_3|=(long)((i+1)<<(count_3<<2));
					count_3++;
				}
			}
			
		}


		// Up to four single runs are taken from ranks holding 1-3 cards. Init rebuilds buckets 0-5
		// from the remaining cards on each pass, while slots 12-15 keep the runs.
		for(int i=0;i<4;i++)
		{                              				
			Init(tmp);           				 
														
			result=getSingleShun(PaiTypes[3]+PaiTypes[4]+PaiTypes[5], tmp);
			if(result==-1) break; 					
			PaiTypes[i+12]=result;                  			
			tmp-=result;                 			
		} 		
		

		int num;

		Init(tmp); 
		// A former pair split by a run is restored when the run is at least 6 long, the rank sits
		// at one of its ends, and bMaxDui passes. The card goes back to tmp, and Init makes the
		// rank a pair again.
		for(int i=0;i<count_2;i++)//对子从单顺两端拆回
		{
			num=(int) (data_2>>(i<<2)& 0xf)-1;

			if(bChaiDui(num))
			{
				int j=bFirstOrlast(num);

				if(j!=-1)
				{
					if(bMaxDui(num)) {
						long removed=recover(j,num);
						PaiTypes[j]-=removed;
						tmp=tmp|removed;
						Init(tmp);
					}
				}
			}
		}
		// Triples split by a run are restored the same way; recover2 with a bare slot number takes
		// just that rank's group.
		for(int i=0;i<count_3;i++)//三张从单顺两端拆回
		{
			num=(int) (data_3>>(i<<2)& 0xf)-1;

			if(bChaiThree(num))
			{
				int j=bFirstOrlastForThreeToSingle(num);

				if(j!=-1)
				{
					if(bMaxThree(num)) {
						long removed=recover2(j,num);
						PaiTypes[0xffff & j]-=removed;
						tmp=tmp|removed;
						Init(tmp);
					}
				}
			}
		}

		// Triples are listed again from the current buckets, after the restorations above.
		count_3=0;
	    data_3=0;
		
		if(PaiTypes[3]!=0)
		{
			for(int i=0;i<12;i++)
			{
				int t=(int) (PaiTypes[3]>>(i<<2)& 0xf);
				if(t>0)
				{
					data_3|=(long)((i+1)<<(count_3<<2));
					count_3++;
				}
			}		
		}

		// Up to three pair runs are taken from the pair and single buckets. Singles cannot fill a
		// pair run, since every rank in it needs two cards.
		for(int i=0;i<3;i++)                       
		{                                
			Init(tmp);                         
			
			result=getDoubleShun(PaiTypes[5]+PaiTypes[4], tmp);
			if(result==-1) break; 
			PaiTypes[i+9]=result;                      
			tmp-=result;                     
		} 		

		// Triples are then taken back from the ends of pair runs of at least 4 ranks, under the
		// same bMaxThree check.
		for(int i=0;i<count_3;i++)  //三张从双顺两端拆回
		{
			num=(int) (data_3>>(i<<2)& 0xf)-1;

			if(bChaiThreeForDui(num))
			{
				int j=bFirstOrlastForThreeToDui(num);

				if(j!=-1)
				{
					if(bMaxThree(num)) {
						long removed=recover2(j,num);
						PaiTypes[0xffff & j]-=removed;
						tmp=tmp|removed;
						Init(tmp);
					}
				}
			}
		}

		// Jokers, twos and bombs are held out while triple runs are searched from 6 ranks down to
		// 2, each run found going to the next slot from 6. They are added back before the final
		// Init.
		tmp-=PaiTypes[0]+PaiTypes[1]+PaiTypes[2];
		num=0;
		for (int i=6;i>=2;i--)                                       
		{                                                            
			for(int j=0;j<13-i;j++)                                   
			{                                           
				result= findContinuous(tmp, 3, i, j, j+i,0);
				if(result!=-1)  		                                
				{                                   
					PaiTypes[num+6]=result;                             
					tmp-=result;                              
					num++;                               
				}                                   
			}                                           
		}                                           

		tmp+=PaiTypes[0]+PaiTypes[1]+PaiTypes[2];
		
		// Final Init fills buckets 0-5 with whatever no run took.
		Init(tmp);
	 }
}
