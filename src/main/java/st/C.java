/*
 * Holds shared integer constants in one declaration: resource counts, a text colour palette,
 * screen-mode ids, and layout values for where played cards are drawn.
 */
package st;

public class C {
    /**
     * All names share this single public static final int statement, so the array constants are
     * int arrays whose elements can still be reassigned. Palette entries are 24-bit RGB values
     * with no alpha byte. MODE_LOAD_IN_UI_THREAD and MODE_DEMO both equal 5, so they can't be told
     * apart by value, and a switch can't hold a separate case for each.
     */
    public static final int 
    /*****************************************************************************************************************************
                                                         全局参数
     *****************************************************************************************************************************/
    			   SoundNums                                = 1,
    			   MusicNums                                = 1, 
    			   ParticleCocos2dNums						= 1,
    			   ParticleNums								= 20,
    			   StaticImageNums							= 10,
    			   FontNums									= 6,
    			   
    			   TEXT_COLOR_PALETTE[]					= { //白色(0),品红(1)
    								                          0xFFFFFF,
    								                          0xFF00FF,
                                                         },
    			   
    			   
    			   MODE_SPLASH								= 0,
    			   MODE_START								= 1,
    			   MODE_LOGO								= 2,
    			   MODE_PLAY								= 3,
    			   MODE_LOADING								= 4,	
    			   MODE_LOAD_IN_UI_THREAD					= 5,
    			   MODE_DEMO                                = 5,
    			   
    			   
	/***********************************************************************************************************************
	                                           游戏参数
	***********************************************************************************************************************/	
    			  
    			   OUT_Y_PLAYER                             = 305,
    			   Axis_OutCards_SHU[]                      = {
					                                             0x1310190,
					                                             0x0f00258,
					                                             0x0f000c8,
					                                             0xA0190,
					                                           },
					                                           
					                                           
					  OUT_Y_LR									= 240
    ;
}
