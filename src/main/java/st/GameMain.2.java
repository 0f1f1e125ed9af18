package st;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.bin.Bin;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.text.TextContainer;

import java.util.Calendar;
import st.data.Data;
import st.data.MyLog;
import st.data.SdkSwitch;

public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
    public Game1 game;
    public TextContainer text;
    private int freeMoneyTimes;
    private U u;

    public Stage mStage;
    public Stage handStage;
    private DCActor actor;
    public int whichModeInPrice;
    public int whichModeInVip;
    public int superBomb;
    public boolean showMMSelHand;
    public boolean showWantedHanding;
    public boolean doorOpenTip;
    public int holidayIndex;
    public int holidayNext;
    public boolean holidayNew;
    public boolean dailyActived;
    public boolean themeActived;
    public boolean archieveActived;
    public int payDiamondIndex;
    public int tarotTimes;
    public boolean tarotTutoria;
    public boolean card0Tutorial;
    public boolean wantedTutorial;
    public int card0TutorialIndex;
    public boolean canBuyEverydayDiamond;
    public long everydayDiamond;

    public void dealFirstIn(int id){
        switch (id){
            case 19:
                // The venue tip waits while a tarot or wanted tutorial is active, so that tip
                // stays pending for a later visit.
                if (firstInVenue&&!tarotTutoria&&!wantedTutorial){
                    firstInVenue=false;
                    Info.setInfo(15, Data.stringsstrings[11],-1);
                }
                break;
            case 21:
                if (firstInArchieve){
                    firstInArchieve =false;
                    Info.setImageInfo(Data.stringsstrings[32],-1,new int[]{31});
                }
                break;
            case 24:
                if (firstInWanted&&showWantedHanding){
                    firstInWanted =false;
                    Info.setImageInfo(Data.stringsstrings[37],-1,new int[]{4});}
                // This is cleared even when the tip is not shown, so the hand flag lasts for only
                // one entry.
                showWantedHanding =false;
                break;
            case 23:
                if (firstInVipPay){
                    firstInVipPay =false;
                    Info.setImageInfo(Data.stringsstrings[45],-1,new int[]{25});
                    // This no-op action ends the sequence, so the hand stays at the target.
                    // Clearing it is left to clearHandStage.
                    Action action=new Action() {
                        @Override
                        public boolean act(float delta) {
                            return true;
                        }
                    };
                    Image image=Res.getBin(25).loadRawTemp(57);
                    handStage.addActor(createActor(image.actor,800,480,20,
                            Actions.sequence(Actions.moveTo(292,250,1.0f, Interpolation.sine),action)));
                }
                break;
            case 27:
                if (firstInTheme){
                    firstInTheme =false;
                    Info.setImageInfo(Data.stringsstrings[30],-1,new int[]{28});
                }
                break;
            case 26:
                if (firstInHoliday){
                    firstInHoliday =false;
                    Info.setImageInfo(Data.stringsstrings[29],-1,new int[]{30});
                }
                break;
        }
    }

    /**
     * Each 20 liveness points opens one daily box. Example: 65 gives n = 3, so boxes 0 to 2 are
     * checked. dailyBoxHasOpened must hold at least ll/20 entries.
     */
    public boolean dailyNew(){
        int ll=getCurLiveNess();
        int n=ll/20;
        for (int i = 0; i < n; i++) {
            if (!u.dailyBoxHasOpened[i])
                return true;
        }
        return false;
    }

    private void show3FenHand(){
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(25).loadRawTemp(57);
        handStage.addActor(createActor(image.actor,800,480,20,
                Actions.sequence(Actions.moveTo(579,330,0.5f, Interpolation.sine),action)));
    }

    public void showPandoraHand(){
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(25).loadRawTemp(58);
        handStage.addActor(createActor(image.actor,400,480,20,
                Actions.sequence(Actions.moveTo(686,169,0.8f, Interpolation.sine),action)));
    }

    public void showWantedHand(){
        if (wantedTutorial){
            showWantedHanding =true;
            Action action=new Action() {
                @Override
                public boolean act(float delta) {
                    return true;
                }
            };
            Image image=Res.getBin(25).loadRawTemp(58);
            handStage.addActor(createActor(image.actor,400,480,20,
                    Actions.sequence(Actions.moveTo(686,249,0.8f, Interpolation.sine),action)));
        }
    }

    public void showTarotHand(){
        if (tarotTutoria){
            Action action=new Action() {
                @Override
                public boolean act(float delta) {
                    return true;
                }
            };
            Image image=Res.getBin(25).loadRawTemp(57);
            handStage.addActor(createActor(image.actor,800,480,20,
                    Actions.sequence(Actions.moveTo(528,41,0.8f, Interpolation.sine),action)));
        }
    }

    public void showMMSelReturnHand(){
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(25).loadRawTemp(57);
        handStage.addActor(createActor(image.actor,800,480,20,
                Actions.sequence(Actions.moveTo(735,50,0.5f, Interpolation.sine),action)));
    }

    private void showVenueZhuanYeHand() {
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(25).loadRawTemp(57);
        handStage.addActor(createActor(image.actor,800,480,20,
                Actions.sequence(Actions.moveTo(268,322,1.0f, Interpolation.sine),action)));
    }

    /**
     * If no hand is shown, the button is enabled at once. Otherwise it is enabled only when the
     * move finishes, since the final action runs after moveTo.
     */
    private void showChangMMHand() {
        if (showChangeMMHand()) {
            Action action = new Action() {
                @Override
                public boolean act(float delta) {
                    u.changeMMBtnCanPress =true;
                    return true;
                }
            };
            Image image = Res.getBin(25).loadRawTemp(57);
            handStage.addActor(createActor(image.actor, 800, 480, 20,
                    Actions.sequence(Actions.moveTo(601, 284, 0.7f, Interpolation.sine), action)));//601*284
        }else{
            u.changeMMBtnCanPress =true;
        }
    }

    public void showPropStartBtnHand(){
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(25).loadRawTemp(57);
        handStage.addActor(createActor(image.actor,800,480,20,
                Actions.sequence(Actions.moveTo(419,254,0.5f, Interpolation.sine),action)));
    }

    public static final int VIP_PAY_COMMON[]={20000,50000,100000,100000};

    /**
     * vip 1 2 3 4 5
     */
    public static int vipLv=1;
    public static int tutorialIndex;
    public static boolean showBomb=true;
    public static boolean isActived(){
        return RMS.readRMSValue(1,0)==1;
    }

    //价格与兑换钻石数（万）
    public static final int PRICE[]={30,20,10,2};
    public static final int DIAMOND[]={50,25,10,3};
    //累计付费
    public static int hasPay;
    //付费过程监听
    public static int payIndex;
    public static boolean sending;

    private float sendingTime;

    public static boolean isPaid(){
        return hasPay>0;
    }

    /**
     * This maps payIndex to a product index for the order. Example: VIP level 2 gives index 2
     * under payIndex 0 and index 12 under payIndex 3. An unmatched payIndex or payDiamondIndex
     * orders index 0.
     */
    public void sendSms(){
        // This is set before the order, so the pay flow counts as busy until smsEnd clears it.
        sending=true;
        sendingTime=0;
        int index=0;
        switch(payIndex){
            case 0:
                index=vipLv;
                break;
            case 1:
                index=10;
                break;
            case 2:
                switch(payDiamondIndex){
                    case 0:
                        index=9;
                        break;
                    case 1:
                        index=8;
                        break;
                    case 2:
                        index=7;
                        break;
                    case 3:
                        index=15;
                        break;
                }
                break;
            case 3:
                index = vipLv + 10;
                break;
            case 4:
                index = 5;
                break;
            case 5:
                index = 6;
                break;
        }
        MyLog.info("sendSms : index = " + index);
        Talking.onChargeRequest_MMIAP(index);
        GCanvas.resolver.order(index);
    }

    /**
     * This returns false when the purchase is refused, and callers then switch to the VIP screen.
     * Cases 0 and 4 only change mode and do not order here; case 4 never refuses, even when not
     * activated.
     */
    public boolean payFor(int i,boolean vip_package){
        boolean cont=true;
        // payIndex is stored even on refusal, and smsEnd, keyOK and keyNO later branch on it.
        payIndex=i;
        switch(i){
            case 0:
                if(vip_package) {
                    if(vipLv>=5){
                        cont=false;
                    }else{
                        setMode(35);
                    }
                }else{
                    // The door purchase is refused once activation is stored or while
                    // tutorialIndex is below 3.
                    if (isActived()||tutorialIndex<3){
                        cont=false;
                    }else{
                        setMode(35);
                    }
                }
                break;
            case 1:
                System.out.printf("in payFor,tutorialIndex=%d superBomb=%d\n",tutorialIndex,superBomb);
                // The bomb purchase is refused during the tutorial or while any super bomb
                // remains.
                if(tutorialIndex<3||superBomb>=1){
                    cont=false;
                }else{
                    sendSms();
                }
                break;
            case 2:
                sendSms();
                break;
            case 3:
                if(vipLv>=5){
                    cont=false;
                }else{
                    sendSms();
                }
                break;
            case 4:
                if (isActived()) {
                    setMode(39);
                }
                break;
            case 5:
                sendSms();
                MyLog.info("tarot");
                break;
        }
        if(cont){
            MyLog.info("payfor return true");
            return true;
        }else{
            return false;
        }
    }

    public void pay(int index){
        // Doubling uses isFirstPay(), so this must run before the caller adds PRICE to hasPay.
        // Example: index 1 on a first pay gives 25*10000*2 = 500000.
        int money=DIAMOND[index]*10000*(isFirstPay() ?  2:1);
        int ic=index==0?71:-1;
        // The shown amount is in units of ten thousand, so it must use the same first-pay doubling
        // as money or the tip disagrees with the credit.
        Info.setImageInfo(ic, Data.stringsstrings[65].replace("$",String.valueOf(DIAMOND[index]*(isFirstPay() ? 2:1))+"万"),-1,new int[]{27});
        addDiamond(money);
    }
    public static int iSelVenue;

    public static int year;

    public static int month;

    public static int day;

    public boolean firstInArchieve;

    public static  int mode=-1;
    public static  int prevmode=-1;

    /**
     * Activation is kept in RMS slot 1, and isActived() compares that value with 1.
     */
    public void doorOpen(){
        RMS.writeRMSValue(1,1,0);
        dailyActived=true;
        themeActived=true;
        archieveActived=true;
        Unlocks.addCardUnlock(1);
        System.out.println("doorOpen............");
    }

    public void payDoor(){
        doorOpen();
        activeByVip(1);
        doorOpenTip = true;
    }

    public void payUpVip(){
        upVip();
        u.vipEffect =true;
    }

    public void smsEnd(boolean success){
        if(success){
            Talking.onChargeSuccess();
            switch(payIndex){
                case 0:
                    // The first level-1 purchase before activation opens the door instead of
                    // raising VIP. A later payIndex 0 goes through the VIP package path.
                    if (vipLv==1&&!isActived()){
                        payDoor();
                    }else{
                        MyLog.info("Pay vippackage");
                        payUpVip();
                        hasPay++;
                        activeByVip_package(vipLv);
                    }
                    break;
                case 1:
                    superBomb+=3;
                    useSuperBomb();
                    hasPay++;
                    showBomb =true;
                    break;
                case 2:
                    pay(payDiamondIndex);
                    // hasPay gains the PRICE entry for diamond packs, but only 1 for VIP, door and
                    // bomb purchases, so it is a mixed total, not a count.
                    hasPay+=PRICE[payDiamondIndex];
                    // Index 3 is the daily pack. The purchase time is kept in whole seconds, and
                    // buying is blocked until canBuyEverydayDiamond is set true again.
                    if(payDiamondIndex == 3){
                        long beginTime = System.currentTimeMillis();
                        everydayDiamond = beginTime / 1000;
                        MyLog.info("Buy everyday diamond at %d",everydayDiamond);
                        canBuyEverydayDiamond = false;
                    }
                    break;
                case 3:
                    payUpVip();
                    hasPay++;
                    break;
                case 4:
                    unlockAllMM();
                    break;
                case 5:
                    tarotTimes += SdkSwitch.TAROT_BUY_TIMES;
                    break;
            }
            System.out.println("smsEnd success : payIndex = "+payIndex);
            save();
        }else{
            // Only the VIP and unlock purchases had switched screens, so only those go back to
            // prevmode.
            switch(payIndex){//付费失败替换界面
                case 0:
                case 4:
                    setMode(prevmode);
                    break;
            }
            System.out.println("smsEnd fail...");
        }
        // This clears on success and on failure, so sendSms can run again only after smsEnd has
        // reported a result.
        sending=false;
    }

    /**
     * The index is capped at 3, so VIP 4 and 5 both read 100000. vipLv must be at least 1 or the
     * array index is negative.
     */
    public int getPayCommonMoney(){
        return VIP_PAY_COMMON[Math.min(vipLv-1,3)];
    }

    /**
     * The multiplier is 1 at level 1, 2 at levels 2 and 3, and 4 at level 4 and above. Example:
     * level 3 gives 50000*2 = 100000.
     */
    public int getVipRequestMoney(){
        int moneyBase=getPayCommonMoney();
        return moneyBase*(vipLv<4? vipLv==1? 1:2:4);
    }

    /**
     * The level is capped at 5. Card unlocks run only when the level actually rose, so calling
     * this at 5 adds nothing.
     */
    public void upVip(){
        int vip0=vipLv;
        ++vipLv;
        if(vipLv>5){
            vipLv=5;
        }
        refreshCardShown();
        if(vip0<vipLv){
            // Levels 4 and 5 unlock no cards here, and level 1 cannot be reached after an
            // increment.
            switch(vipLv){
                case 1:
                    Unlocks.addCardUnlock(1);
                    break;
                case 2:
                    Unlocks.addCardUnlock(2);
                    Unlocks.addCardUnlock(3);
                    break;
                case 3:
                    Unlocks.addCardUnlock(4);
                    Unlocks.addCardUnlock(5);
                    break;
            }
        }
        System.out.println("vipLv = " + vipLv);
    }

    public void loadTxt(int mWidth,int id){
        if(text==null) {
            text = new TextContainer();
        }
        try {
            text.setText(Bin.getBin("txt").open(id));
            text.splitByWidth(mWidth,"/","|",true,false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The date is read before holiday lookup. Calendar.MONTH starts at 0, so 1 is added.
     */
    public void newGame(){
        setMode(0);
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        holidayIndex = Holiday.getActiveIndex(month,day);
        holidayNext = Holiday.getNextIndex(month,day);
        holidayNew = holidayIndex != -1;
        System.out.println("holidayIndex = " + holidayIndex);
        System.out.println("holidayNext = " + holidayNext);
        game=new Game1();
        u=new U(this);
        init();
        Window.init(this);
        Info.Init(this);
        Tip.init(this);
        // The stages are reused across new games, with a fixed 800x480 viewport sharing the canvas
        // batch.
        if(mStage==null) mStage = new Stage(800,480,false,GCanvas.g.batch);
        if(handStage==null) handStage =new Stage(800,480,false,GCanvas.g.batch);
    }

    public void drawHandStage(){
        if(handStage!=null) {
            handStage.act();
            handStage.draw();
        }
    }

    public void clearHandStage(){
        if(handStage!=null) {
            handStage.clear();
            System.out.println("GameMain.clearHandStage().");
        }
    }

    @Override
    public void toDo() {
        switch(Window.getDoType()){
            case 0:
                setMode(Window.getID());
                break;
            case 1:
                Window.getID();
                break;
        }
    }


    @Override
    public void drawCustom(Graphics g) {
        Info.getID();
    }

    @Override
    public void keyOK() {
        // IDs above 1000 start the game directly once the card check passes. The same actions at
        // IDs 1 and 2 open window 17 instead.
        int id = Info.getID();
        if (id>1000) {
            switch(id){
                case 1001:
                    Card.num[Venue.getInTicket(iSelVenue)]--;
                    if(checkUsedCard()){
                        dealUsedCard();
                        setMode(2);
                        GameInit();
                    }
                    break;
                case 1002:
                    addPlayerMoney(250);
                    freeMoneyTimes--;
                    if(checkUsedCard()){
                        dealUsedCard();
                        setMode(2);
                        GameInit();
                    }
                    break;
            }
            return;
        }
        int Endid = id;
        switch(id){
            case 1:
                Card.num[Venue.getInTicket(iSelVenue)]--;
                Endid = 17;
                Window.show(Endid);
                break;
            case 2:
                addPlayerMoney(250);
                freeMoneyTimes--;
                Endid = 17;
                Window.show(Endid);
                break;
            case 3:
                Endid = 19;
                Window.show(Endid);
                break;
            case 7:
                sendSms();
                break;
            case 6:
                switch(payIndex) {
                    case 0:
                    case 4:
                        setMode(prevmode);
                        break;
                    case 1:
                        useSuperBomb();
                        break;
                }
                break;
            case 4:
                STA.Exit();
                break;
            case 5:
                sendSms();
                break;
            case 70:
                sendSms();
                break;
            case 24:
                setMode(23);
                // setMode has already run, so this records the new mode, which is presumably 23,
                // not the screen we came from.
                whichModeInVip = mode;
                break;
            case 23:
                setMode(23);
                whichModeInVip = mode;
                break;
            case 8:
                setMode(23);
                whichModeInVip = 19;
                break;
            case 12:
                setMode(37);
                whichModeInPrice = 18;
                break;
            case 18:
                setMode(37);
                whichModeInPrice = 23;
                break;
            case 71:
                if(vipLv<5){
                    upVip();
                    activeByVip(vipLv);
                }
                break;
            case 19:
                setMode(37);
                whichModeInPrice = 25;
                break;
            case 16:
                if (buy2Clothe(u.iSel2Cloth)) {
                    u.bBtnCH[u.iSel2Cloth] = true;
                    u.showClotheEffect(u.iSel2Cloth);
                }
                break;
            case 9:
                u.pressStartBtnToPay = false;
                if(!payFor(0,false)){
                    setMode(23);
                    whichModeInVip = 19;
                }
                break;
            case 13:
                u.pressStartBtnToPay = false;
                if(!payFor(0,false)){
                    setMode(23);
                    whichModeInVip = 9;
                }
                break;
            case 17:
                u.pressStartBtnToPay = false;
                if(!payFor(0,false)){
                    setMode(23);
                    whichModeInVip = 27;
                }
                break;
            case 11:
                u.pressStartBtnToPay = false;
                setMode(23);
                whichModeInVip = 17;
                break;
            case 20:
                u.pressStartBtnToPay = false;
                if(!payFor(0,false)){
                    setMode(23);
                    whichModeInVip = 18;
                }
                break;
            case 21:
                setMode(37);
                whichModeInPrice = 17;
                break;
            case 26:
                showMMSelHand =true;
                showMMSelReturnHand();
                break;
            case 27:
                sendSms();
                break;
            case 22:
                setMode(37);
                whichModeInPrice = 29;
                break;
            case 14:
                showChangMMHand();
                break;
            case 15:
                showVenueZhuanYeHand();
                break;
            case 25:
                showTarotHand();
                break;
            case 28:
                u.roundEndContinue();
                break;
            case 29:
                setMode(23);
                whichModeInVip = mode;
                break;
            case 10:
                card0Tutorial =true;
                card0TutorialIndex =0;
                Action action=new Action() {
                    @Override
                    public boolean act(float delta) {
                        return true;
                    }
                };
                Image image=Res.getBin(25).loadRawTemp(57);
                handStage.addActor(createActor(image.actor,800,480,20,
                        Actions.sequence(Actions.moveTo(110,408,1.0f, Interpolation.sine),action)));
                break;
        }
    }

    @Override
    public void keyNO() {
        int id = Info.getID();
        switch(id){
            case 7:
                switch(payIndex) {
                    case 0:
                    case 4:
                        setMode(prevmode);
                        break;
                }
                break;
            case 6:
                switch(payIndex) {
                    case 0:
                    case 4:
                        setMode(prevmode);
                        break;
                    case 1:
                        useSuperBomb();
                        break;
                }
                break;
            case 71:
                // Declining still raises VIP, but only for diamond pack 0, matching the bonus tip
                // that pay() shows for index 0.
                if(vipLv<5&&payDiamondIndex==0){
                    upVip();
                    activeByVip(vipLv);
                }
                break;
            case 25:
                showTarotHand();
                break;
            case 28:
                u.roundEndContinue();
                break;

            case 14:
                showChangMMHand();
                break;
            case 15:
                showVenueZhuanYeHand();
                break;
            case 26:
                showMMSelHand =true;
                showMMSelReturnHand();
                break;
        }
    }

    public boolean firstInWanted;
    public boolean firstInTheme;
    public boolean firstInHoliday;
    public boolean firstInVenue;
    public boolean firstInVipPay;

    @Override
    public void endMultiInfo() {

    }

}
