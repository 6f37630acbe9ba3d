/*
 * Runs a touch-driven escape game as a state machine keyed on m_GameState. p_OnCreate loads media
 * and resets the run, p_OnUpdate turns each new touch into state changes, and p_OnRender draws
 * whatever the current state needs and also ticks the play clock. Hotspots are given in a fixed
 * 480x640 design space and scaled by m_Xsc/m_Ysc, the same factors used to scale drawing. A
 * three-slot inventory (m_Stash) holds item codes that double as indices into m_ItemTile; hotspots
 * that take a non-zero action code need that item selected. Puzzle progress lives in the m_Got
 * flags and in m_ChainCounter, m_PaintCounter and m_IntroCounter, which also pick the scene image
 * to load.
 */
package com.RalleZo.ComixEscapeIII;

class c_ComixEscape extends c_App
{
	BBAdmob m_Banner;
	String m_AdmobInterstitialID;
	BBAdmobInterstitial m_FullScreen;
	c_Image m_HSlogo;
	c_Image m_TimeColon;
	c_Image m_TitleScr;
	c_Image m_MenuScr;
	c_Image m_HintVideo;
	c_Image m_MenuCog;
	c_Image m_ColorBox;
	/**
	 * Item pictures indexed by item code, so a stash slot's code selects its tile directly; code 0
	 * is the empty-slot tile.
	 */
	c_Image m_ItemTile[];
	/**
	 * Numbers bitmap with one frame per digit; frame n draws digit n.
	 */
	c_Image m_Font;
	c_Sound m_ClickSND;
	c_Sound m_RewardSND;
	c_Sound m_BackSND;
	c_Sound m_MenuSND;
	/**
	 * Index of the highlighted stash slot, 0 to 2; any value of 3 or more means nothing is
	 * selected, which p_ClickRegion and p_StashDraw both rely on.
	 */
	int m_Selected;
	/**
	 * Count of filled stash slots, read by p_StashSpace to refuse pickups when it reaches 3.
	 */
	int m_HasItems;
	int m_TotalClicks;
	int m_TotalMinutes;
	int m_TotalSeconds;
	/**
	 * Starts each run at 3000 and is reduced once, on the escaped screen, by time and clicks.
	 */
	int m_TotalScore;
	/**
	 * Paint puzzle step, 0 to 4; step n shows levershelf(n+1).png.
	 */
	int m_PaintCounter;
	/**
	 * Intro comic page, 1 to 10, used directly in the introcomic file name.
	 */
	int m_IntroCounter;
	/**
	 * Crane puzzle progress, starting at 1 and reaching 7 before the exit opens; also the number
	 * in the craneview image name.
	 */
	int m_ChainCounter;
	boolean m_GotPaint;
	boolean m_GotPencil;
	boolean m_GotElbowL;
	boolean m_GotElbowR;
	boolean m_GotPipe;
	boolean m_GotHamer;
	boolean m_GotStencils;
	boolean m_GotLever;
	boolean m_PutLever;
	boolean m_GotCatsPaw;
	boolean m_GotCutters;
	boolean m_GotChain;
	boolean m_ChainHooked;
	boolean m_GotPaintCode;
	boolean m_GotBoxCodes;
	boolean m_GotBoxOpen;
	boolean m_ShowMessage;
	/**
	 * Three inventory slots of item codes, 0 meaning empty; slots can be emptied in the middle and
	 * are refilled from the lowest empty index.
	 */
	int m_Stash[];
	/**
	 * Splash frames remaining, counted down once per render call.
	 */
	int m_LogoTMR;
	/**
	 * Device pixels per design pixel, from a 480 wide by 640 high layout.
	 */
	float m_Xsc;
	float m_Ysc;
	/**
	 * 0 hint screen, 1 splash, 2 menu, 3 title, 4 intro comic, 5 final score, 6 escaped, 7 crane
	 * overview, 8 to 22 close-up scenes; values above 6 show the stash bar and run the clock.
	 */
	int m_GameState;
	c_Image m_Scene;
	boolean m_AdsFree;
	/**
	 * Millisecond deadline after which an interstitial is shown during scenes; pushed 20 seconds
	 * ahead by each touch.
	 */
	int m_ShowAdIdle;
	/**
	 * State the menu's back actions return to.
	 */
	int m_LastState;
	/**
	 * Millisecond time of the next one-second play clock tick.
	 */
	int m_GameTMR;
	/**
	 * Next audio channel to play on, cycling 0 to 10.
	 */
	int m_Channel;
	/**
	 * Selection before the current stash tap, used as the first item of a combination.
	 */
	int m_Lselected;
	int m_VideoClicks;
	/**
	 * Lock dial values: digits cycle 0 to 9, colours 0 to 5.
	 */
	int m_BoxDigit[];
	int m_BoxColor[];
	c_Image m_Message;
	public c_ComixEscape()
	{
		super();
		this.m_Banner = null;
		this.m_AdmobInterstitialID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		this.m_FullScreen = null;
		this.m_HSlogo = null;
		this.m_TimeColon = null;
		this.m_TitleScr = null;
		this.m_MenuScr = null;
		this.m_HintVideo = null;
		this.m_MenuCog = null;
		this.m_ColorBox = null;
		this.m_ItemTile = new c_Image[16];
		this.m_Font = null;
		this.m_ClickSND = null;
		this.m_RewardSND = null;
		this.m_BackSND = null;
		this.m_MenuSND = null;
		this.m_Selected = 0;
		this.m_HasItems = 0;
		this.m_TotalClicks = 0;
		this.m_TotalMinutes = 0;
		this.m_TotalSeconds = 0;
		this.m_TotalScore = 0;
		this.m_PaintCounter = 0;
		this.m_IntroCounter = 0;
		this.m_ChainCounter = 0;
		this.m_GotPaint = false;
		this.m_GotPencil = false;
		this.m_GotElbowL = false;
		this.m_GotElbowR = false;
		this.m_GotPipe = false;
		this.m_GotHamer = false;
		this.m_GotStencils = false;
		this.m_GotLever = false;
		this.m_PutLever = false;
		this.m_GotCatsPaw = false;
		this.m_GotCutters = false;
		this.m_GotChain = false;
		this.m_ChainHooked = false;
		this.m_GotPaintCode = false;
		this.m_GotBoxCodes = false;
		this.m_GotBoxOpen = false;
		this.m_ShowMessage = false;
		this.m_Stash = new int[3];
		this.m_LogoTMR = 0;
		this.m_Xsc = .0f;
		this.m_Ysc = .0f;
		this.m_GameState = 0;
		this.m_Scene = null;
		this.m_AdsFree = false;
		this.m_ShowAdIdle = 0;
		this.m_LastState = 0;
		this.m_GameTMR = 0;
		this.m_Channel = 0;
		this.m_Lselected = 0;
		this.m_VideoClicks = 0;
		this.m_BoxDigit = new int[3];
		this.m_BoxColor = new int[3];
		this.m_Message = null;
	}
	/**
	 * Runs the base initializer and returns this so creation can be chained.
	 */
	public final c_ComixEscape m_ComixEscape_new()
	{
		super.m_App_new();
		return this;
	}
	public final void p_LoadMedia()
	{
		this.m_HSlogo=bb_graphics.g_LoadImage("HSRG_logo.png",1,1);
		this.m_TimeColon=bb_graphics.g_LoadImage("timecolon.png",1,1);
		this.m_TitleScr=bb_graphics.g_LoadImage("titlescreen.png",1,c_Image.m_DefaultFlags);
		this.m_MenuScr=bb_graphics.g_LoadImage("gamemenu.png",1,c_Image.m_DefaultFlags);
		this.m_HintVideo=bb_graphics.g_LoadImage("hintvideo.png",1,c_Image.m_DefaultFlags);
		this.m_MenuCog=bb_graphics.g_LoadImage("menucog.png",1,c_Image.m_DefaultFlags);
		this.m_ColorBox=bb_graphics.g_LoadImage("colorbox.png",1,c_Image.m_DefaultFlags);
		// The array position is the item code stored in m_Stash, so reordering these loads changes
		// which picture each item shows.
		this.m_ItemTile[0]=bb_graphics.g_LoadImage("blankslot.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[1]=bb_graphics.g_LoadImage("stencils.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[2]=bb_graphics.g_LoadImage("hamer.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[3]=bb_graphics.g_LoadImage("pencil.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[4]=bb_graphics.g_LoadImage("catspaw.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[5]=bb_graphics.g_LoadImage("spraypaint1.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[6]=bb_graphics.g_LoadImage("jackbar.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[7]=bb_graphics.g_LoadImage("redchain.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[8]=bb_graphics.g_LoadImage("cutters.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[9]=bb_graphics.g_LoadImage("elbowL.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[10]=bb_graphics.g_LoadImage("elbowR.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[11]=bb_graphics.g_LoadImage("pipe.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[12]=bb_graphics.g_LoadImage("pipepart1.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[13]=bb_graphics.g_LoadImage("pipepart2.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[14]=bb_graphics.g_LoadImage("chaincombo.png",1,c_Image.m_DefaultFlags);
		this.m_ItemTile[15]=bb_graphics.g_LoadImage("spraypaint2.png",1,c_Image.m_DefaultFlags);
		// Ten frames, one per digit, consumed by p_FontDraw.
		this.m_Font=bb_graphics.g_LoadImage("numbers.png",10,c_Image.m_DefaultFlags);
		this.m_ClickSND=bb_audio.g_LoadSound("click.mp3");
		this.m_RewardSND=bb_audio.g_LoadSound("reward.mp3");
		this.m_BackSND=bb_audio.g_LoadSound("back.mp3");
		this.m_MenuSND=bb_audio.g_LoadSound("menu.mp3");
	}
	/**
	 * Puts every puzzle flag, counter and slot back to a new-run state; called from p_OnCreate and
	 * when a new game starts from the menu or the final screen. m_IntroCounter and m_ChainCounter
	 * start at 1 because they form the first image names, introcomic1 and craneview1.
	 */
	public final void p_StashReset()
	{
		this.m_Selected=3;
		this.m_HasItems=0;
		this.m_TotalClicks=0;
		this.m_TotalMinutes=0;
		this.m_TotalSeconds=0;
		this.m_TotalScore=3000;
		this.m_PaintCounter=0;
		this.m_IntroCounter=1;
		this.m_ChainCounter=1;
		this.m_GotPaint=false;
		this.m_GotPencil=false;
		this.m_GotElbowL=false;
		this.m_GotElbowR=false;
		this.m_GotPipe=false;
		this.m_GotHamer=false;
		this.m_GotStencils=false;
		this.m_GotLever=false;
		this.m_PutLever=false;
		this.m_GotCatsPaw=false;
		this.m_GotCutters=false;
		this.m_GotChain=false;
		this.m_ChainHooked=false;
		this.m_GotPaintCode=false;
		this.m_GotBoxCodes=false;
		this.m_GotBoxOpen=false;
		this.m_ShowMessage=false;
		for(int i=0;i<=2;i=i+1){
			this.m_Stash[i]=0;
		}
	}
	/**
	 * Replaces the single scene image drawn for states above 3. Callers pass "craneview1.png" to
	 * mean the overview; it is rewritten with m_ChainCounter, so a counter of 3 loads
	 * craneview3.png.
	 */
	public final void p_LoadScene(String t_fileStr)
	{
		// The crane view picture depends on how far the chain puzzle has progressed
		if(t_fileStr.compareTo("craneview1.png")==0){
			this.m_Scene=bb_graphics.g_LoadImage("craneview"+String.valueOf(this.m_ChainCounter)+".png",1,c_Image.m_DefaultFlags);
		}else{
			this.m_Scene=bb_graphics.g_LoadImage(t_fileStr,1,c_Image.m_DefaultFlags);
		}
	}
	/**
	 * Sets 60 updates per second, seeds the random generator from the clock, creates the ad
	 * objects, then loads media and resets the run before entering the splash state. For a
	 * 720x1280 screen the scale factors come out as 1.5 and 2.0.
	 */
	@Override
	public final int p_OnCreate()
	{
		bb_app.g_SetUpdateRate(60);
		bb_random.g_Seed=bb_app.g_Millisecs();
		this.m_Banner=BBAdmob.GetAdmob();
		this.m_FullScreen=BBAdmobInterstitial.GetAdmobInterstitial(this.m_AdmobInterstitialID);
		this.p_LoadMedia();
		this.p_StashReset();
		// 260 render frames of splash; the logo is hidden for the last 60.
		this.m_LogoTMR=260;
		this.m_Xsc=bb_math.g_Abs2(bb_app.g_DeviceWidth()/480.0f);
		this.m_Ysc=bb_math.g_Abs2(bb_app.g_DeviceHeight()/640.0f);
		this.m_GameState=1;
		this.p_LoadScene("titlescreen.png");
		return 1;
	}
	/**
	 * Hardware back: from the menu it returns to the saved state and restarts the clock tick, from
	 * the hint screen it opens the menu, and from any other state it ends the app.
	 */
	@Override
	public final int p_OnBack()
	{
		if(this.m_GameState!=2){
			if(this.m_GameState==0){
				this.m_GameState=2;
			}else{
				bb_app.g_EndApp();
			}
		}else{
			if(!this.m_AdsFree){
				this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
			}
			this.m_GameState=this.m_LastState;
			// Sets the next clock tick a full second ahead, so the tick is a full second away on
			// return.
			this.m_GameTMR=bb_app.g_Millisecs()+1000;
		}
		return 1;
	}
	/**
	 * On return to the app an interstitial is shown if a scene was active, and the idle deadline
	 * is restarted in every case while ads are enabled.
	 */
	@Override
	public final int p_OnResume()
	{
		if(!this.m_AdsFree){
			if(this.m_GameState>6){
				this.m_FullScreen.ShowAdViewInterstitial();
			}
			this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
		}
		return 1;
	}
	/**
	 * Eleven channels are used, 0 through 10, before wrapping back to 0.
	 */
	public final void p_RenderChannel(c_Sound t_snd)
	{
		// Cycle through audio channels so overlapping sounds don't cut each other off
		bb_audio.g_PlaySound(t_snd,this.m_Channel,0);
		this.m_Channel=this.m_Channel+1;
		if(this.m_Channel>10){
			this.m_Channel=0;
		}
	}
	/**
	 * Empties the first slot holding the code and decrements m_HasItems, clamped at 0; a code not
	 * in the stash changes nothing.
	 */
	public final void p_StashRemove(int t_actn)
	{
		for(int i=0;i<=2;i=i+1){
			if(this.m_Stash[i]==t_actn){
				this.m_HasItems=this.m_HasItems-1;
				this.m_Stash[i]=0;
				if(this.m_HasItems<0){
					this.m_HasItems=0;
				}
				break;
			}
		}
	}
	/**
	 * Adds the code to the lowest empty slot unless it is already held, then clears the selection
	 * by setting 5 and plays the reward sound. Pickup callers check p_StashSpace first;
	 * combinations remove two items before adding one, so a slot is free.
	 */
	public final void p_StashAdd(int t_actn)
	{
		boolean t_take=true;
		for(int i=0;i<=2;i=i+1){
			if(this.m_Stash[i]==t_actn){
				t_take=false;
			}
		}
		if(t_take){
			for(int i=0;i<=2;i=i+1){
				if(this.m_Stash[i]==0){
					this.m_Stash[i]=t_actn;
					break;
				}
			}
			this.m_Selected=5;
			this.m_HasItems=this.m_HasItems+1;
			this.p_RenderChannel(this.m_RewardSND);
		}
	}
	// Tests the touch against a region in 480x640 design coordinates; a non-zero action
	// only matches when that item is currently selected in the stash
	public final boolean p_ClickRegion(float t_x0,float t_y0,float t_x1,float t_y1,boolean t_sound,int t_inf,int t_action)
	{
		float t_clx=bb_input.g_TouchX(0);
		float t_cly=bb_input.g_TouchY(0);
		float t_x0s=t_x0*this.m_Xsc;
		float t_x1s=t_x1*this.m_Xsc;
		float t_y0s=t_y0*this.m_Ysc;
		float t_y1s=t_y1*this.m_Ysc;
		if(t_clx>t_x0s-t_inf && t_cly>t_y0s-t_inf && t_clx<t_x1s+t_inf && t_cly<t_y1s+t_inf){
			if(t_action==0){
				if(t_sound){
					this.p_RenderChannel(this.m_ClickSND);
				}
				return true;
			}else if(this.m_Selected<3 && t_action==this.m_Stash[this.m_Selected]){
				this.m_Selected=3;
				if(t_sound){
					this.p_RenderChannel(this.m_RewardSND);
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Spins reading the clock until t_dly milliseconds pass, so update and render stop for that
	 * long.
	 */
	public final void p_DelayMsecs(int t_dly)
	{
		int t_currtime=bb_app.g_Millisecs();
		int t_timeout=t_currtime+t_dly;
		while(t_currtime<t_timeout){
			t_currtime=bb_app.g_Millisecs();
		}
	}
	/**
	 * Returns 1 while fewer than three slots are filled, else 0.
	 */
	public final int p_StashSpace()
	{
		if(this.m_HasItems<3){
			return 1;
		}
		return 0;
	}
	/**
	 * Drives all input: first the idle-ad deadline, then one new touch, which is absorbed by an
	 * open message, or handled by the stash bar and then by the hotspots of the current state.
	 */
	@Override
	public final int p_OnUpdate()
	{
		// The interstitial fires only in scene states, after 20 seconds without a counted touch,
		// and re-arms itself.
		if(!this.m_AdsFree){
			if(this.m_GameState>6){
				if(bb_app.g_Millisecs()>this.m_ShowAdIdle){
					this.m_FullScreen.ShowAdViewInterstitial();
					this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
				}
			}
		}
		// Only a new touch is handled; holding a finger down does nothing further.
		if(bb_input.g_TouchHit(0)!=0){
			// A shown message swallows the touch that closes it.
			if(this.m_ShowMessage){
				this.m_ShowMessage=false;
				if(!this.m_AdsFree){
					this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
				}
			}else{
				// Every touch in a scene counts toward m_TotalClicks, which later costs one point
				// each.
				if(this.m_GameState>6){
					this.m_TotalClicks=this.m_TotalClicks+1;
					// Stash bar column of 115 design pixels: device x 400 with m_Xsc 1 gives
					// column 3, the cog; x above 460 gives 4, which selects nothing.
					int t_sel=(int)(bb_input.g_TouchX(0)/(this.m_Xsc*115.0f));
					if(!this.m_AdsFree){
						this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
					}
					// Stash bar: three item slots and the menu cog
					if(bb_input.g_TouchY(0)/this.m_Ysc>530.0f){
						if(t_sel==3){
							// Opening the menu is not counted as a click toward the score.
							// LastState lets the menu's back action return to this scene. The
							// touch is not passed on to the menu's buttons.
							this.m_TotalClicks=this.m_TotalClicks-1;
							this.m_LastState=this.m_GameState;
							this.m_GameState=2;
							this.p_RenderChannel(this.m_MenuSND);
							return 1;
						}else{
							// The old selection is kept so a second tap on another slot can
							// combine the two.
							this.m_Lselected=this.m_Selected;
							this.m_Selected=t_sel;
							boolean t_combine=false;
							// Tapping the selected slot again deselects it, except for code 5,
							// which becomes code 15.
							if(this.m_Selected==this.m_Lselected && this.m_Selected<3){
								// Tapping the spray paint twice shakes it
								if(this.m_Stash[this.m_Selected]==5){
									this.p_StashRemove(5);
									this.p_StashAdd(15);
									this.p_RenderChannel(this.m_RewardSND);
									t_combine=true;
								}else{
									this.m_Selected=3;
								}
							}else if(this.m_Selected<3 && this.m_Lselected<3){
								// Combine the previously selected item with the newly selected one
								if(this.m_Stash[this.m_Lselected]==9 && this.m_Stash[t_sel]==11){
									this.p_StashRemove(9);
									this.p_StashRemove(11);
									this.p_StashAdd(12);
									this.p_RenderChannel(this.m_RewardSND);
									t_combine=true;
								}
								if(this.m_Stash[this.m_Lselected]==10 && this.m_Stash[t_sel]==12){
									this.p_StashRemove(10);
									this.p_StashRemove(12);
									this.p_StashAdd(13);
									this.p_RenderChannel(this.m_RewardSND);
									t_combine=true;
								}
								if(this.m_Stash[this.m_Lselected]==13 && this.m_Stash[t_sel]==7){
									this.p_StashRemove(7);
									this.p_StashRemove(13);
									this.p_StashAdd(14);
									this.p_RenderChannel(this.m_RewardSND);
									t_combine=true;
								}
							}
							// Plain selection taps get the click sound; combinations already
							// played the reward sound.
							if(!t_combine){
								this.p_RenderChannel(this.m_ClickSND);
							}
						}
					}
				}
				// On the hint screen the first video tap shows an interstitial when ads are on;
				// later taps, or any tap with ads off, open the external video after a one-second
				// pause.
				if(this.m_GameState==0){
					if(this.p_ClickRegion(178.0f,258.0f,298.0f,364.0f,true,0,0)){
						this.m_VideoClicks=this.m_VideoClicks+1;
						if(!this.m_AdsFree && this.m_VideoClicks==1){
							this.p_DelayMsecs(1000);
							if(!this.m_AdsFree){
								this.m_FullScreen.ShowAdViewInterstitial();
							}
						}else{
							this.p_DelayMsecs(1000);
							bb_app.g_OpenUrl("https://www.youtube.com/watch?v=mLgAvZxk528");
						}
					}
					if(this.p_ClickRegion(122.0f,480.0f,350.0f,548.0f,true,0,0)){
						this.m_GameState=2;
					}
				}else if(this.m_GameState==2){
					if(this.p_ClickRegion(120.0f,288.0f,360.0f,360.0f,true,0,0)){
						this.m_VideoClicks=0;
						this.m_GameState=0;
					}
					if(this.p_ClickRegion(120.0f,386.0f,360.0f,468.0f,true,0,0)){
						this.p_StashReset();
						this.m_GameState=3;
					}
					if(this.p_ClickRegion(120.0f,486.0f,360.0f,570.0f,true,0,0)){
						this.p_DelayMsecs(1000);
						bb_app.g_OpenUrl("http://www.studio.example/index_mobile.htm");
					}
					if(this.p_ClickRegion(60.0f,580.0f,360.0f,640.0f,false,0,0)){
						this.p_RenderChannel(this.m_BackSND);
						if(!this.m_AdsFree){
							this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
						}
						this.m_GameState=this.m_LastState;
						this.m_GameTMR=bb_app.g_Millisecs()+1000;
					}
				}else if(this.m_GameState==3){
					if(this.p_ClickRegion(118.0f,440.0f,350.0f,510.0f,true,0,0)){
						this.m_GameState=4;
						this.p_LoadScene("introcomic1.png");
					}
				}else if(this.m_GameState==4){
					if(this.m_IntroCounter<10 && this.p_ClickRegion(118.0f,440.0f,350.0f,510.0f,false,0,0)){
						this.m_IntroCounter=this.m_IntroCounter+1;
						this.p_LoadScene("introcomic"+String.valueOf(this.m_IntroCounter)+".png");
						if(this.m_IntroCounter==10){
							this.p_RenderChannel(this.m_BackSND);
						}else{
							this.p_RenderChannel(this.m_ClickSND);
						}
					}else if(this.m_IntroCounter==10){
						if(this.p_ClickRegion(0.0f,568.0f,480.0f,640.0f,true,0,0)){
							this.m_GameState=7;
							this.p_LoadScene("craneview1.png");
							// Entering play starts the idle-ad deadline.
							if(!this.m_AdsFree){
								this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
							}
						}
					}else if(this.m_IntroCounter==1){
						if(this.p_ClickRegion(360.0f,569.0f,480.0f,640.0f,false,0,0)){
							this.m_IntroCounter=10;
							this.p_LoadScene("introcomic10.png");
							this.p_RenderChannel(this.m_BackSND);
						}
					}
				}else if(this.m_GameState==5){
					if(this.p_ClickRegion(0.0f,400.0f,480.0f,480.0f,true,0,0)){
						this.p_DelayMsecs(1000);
						bb_app.g_OpenUrl("https://play.google.com/store/apps/details?id=com.RalleZo.ComixEscapeIII&hl=en");
					}
					if(this.p_ClickRegion(110.0f,524.0f,342.0f,592.0f,true,0,0)){
						this.p_DelayMsecs(1000);
						if(!this.m_AdsFree){
							this.m_FullScreen.ShowAdViewInterstitial();
						}
						this.p_StashReset();
						this.m_GameState=3;
					}
				}else if(this.m_GameState==6){
					if(this.p_ClickRegion(0.0f,492.0f,274.0f,640.0f,true,0,0)){
						this.m_TotalScore-=this.m_TotalMinutes*60;
						this.m_TotalScore-=this.m_TotalSeconds;
						this.m_TotalScore-=this.m_TotalClicks;
						if(this.m_TotalScore<0){
							this.m_TotalScore=0;
						}
						this.p_LoadScene("finalscreen.png");
						this.m_GameState=5;
					}
				}else if(this.m_GameState==7){
					if(!this.m_GotCutters && this.p_ClickRegion(0.0f,136.0f,84.0f,240.0f,true,0,0)){
						this.m_GameState=8;
						this.p_LoadScene("cutterview.png");
					}
					if(this.p_ClickRegion(0.0f,242.0f,72.0f,372.0f,true,0,0)){
						this.m_GameState=9;
						this.p_LoadScene("woodshelf.png");
					}
					if(this.p_ClickRegion(268.0f,48.0f,372.0f,122.0f,true,0,0)){
						this.m_GameState=10;
						if(this.m_GotPencil){
							this.p_LoadScene("topshelf2.png");
						}else{
							this.p_LoadScene("topshelf1.png");
						}
					}
					if(this.p_ClickRegion(174.0f,122.0f,248.0f,148.0f,true,0,0)){
						this.m_GameState=12;
						this.p_LoadScene("boxshelf.png");
					}
					if(this.p_ClickRegion(392.0f,212.0f,468.0f,242.0f,true,0,0)){
						this.m_GameState=14;
						if(this.m_GotPaintCode){
							this.p_LoadScene("paperview2.png");
						}else{
							this.p_LoadScene("paperview1.png");
						}
					}
					if(!this.m_GotChain && this.p_ClickRegion(408.0f,252.0f,440.0f,380.0f,true,0,0)){
						this.m_GameState=15;
						this.p_LoadScene("chainview.png");
					}
					if(!this.m_ChainHooked && this.p_ClickRegion(324.0f,136.0f,368.0f,208.0f,true,0,0)){
						this.m_GameState=16;
						this.p_LoadScene("hookview.png");
					}
					if(!this.m_GotHamer && this.p_ClickRegion(340.0f,280.0f,380.0f,352.0f,true,0,0)){
						this.m_GameState=17;
						this.p_LoadScene("hamerview.png");
					}
					if(!this.m_GotStencils && this.p_ClickRegion(240.0f,314.0f,330.0f,348.0f,true,0,0)){
						this.m_GameState=18;
						this.p_LoadScene("bottomshelf.png");
					}
					// The jack close-up shows the lever in place once it has been put there.
					if(this.p_ClickRegion(152.0f,240.0f,200.0f,278.0f,true,0,0)){
						this.m_GameState=19;
						if(this.m_PutLever){
							this.p_LoadScene("cranejack2.png");
						}else{
							this.p_LoadScene("cranejack1.png");
						}
					}
					// This hotspot overlaps the cutters'; a touch that opened the cutters stays there.
					if(!this.m_GotLever && this.m_GameState==7 && this.p_ClickRegion(44.0f,112.0f,148.0f,152.0f,true,0,0)){
						this.m_GameState=20;
						// The shelf image follows the paint step, so step 2 loads levershelf3.png.
						this.p_LoadScene("levershelf"+String.valueOf(this.m_PaintCounter+1)+".png");
					}
					if(this.p_ClickRegion(228.0f,158.0f,306.0f,248.0f,true,0,0)){
						this.m_GameState=21;
						this.p_LoadScene("paintshelf.png");
					}
					// ChainCounter reaches 4 only through states 8, 15 and 16, which must come in
					// that order because each needs the item the previous one gives. Here 4 goes
					// to 5 on a tap, 5 goes to 6 with item 2 selected, which is consumed, and
					// state 19 raises it to 7, after which this exit leads to the escaped screen.
					if(this.m_ChainCounter==4){
						if(this.p_ClickRegion(290.0f,480.0f,354.0f,510.0f,true,0,0)){
							this.m_ChainCounter=this.m_ChainCounter+1;
							this.p_LoadScene("craneview1.png");
						}
					}else if(this.m_ChainCounter==5){
						if(this.p_ClickRegion(290.0f,480.0f,354.0f,510.0f,false,0,2)){
							this.m_ChainCounter=this.m_ChainCounter+1;
							this.p_StashRemove(2);
							this.p_LoadScene("craneview1.png");
							this.p_RenderChannel(this.m_RewardSND);
						}
					}else if(this.m_ChainCounter==7){
						if(this.p_ClickRegion(244.0f,476.0f,434.0f,548.0f,false,0,0)){
							this.m_GameState=6;
							this.p_LoadScene("escaped.png");
							this.p_RenderChannel(this.m_RewardSND);
						}
					}
				}else if(this.m_GameState==8){
					// Item 4 selected on the cutter spot turns into item 8 and advances the crane
					// counter; the overview hotspot for this view then disappears.
					if(this.p_ClickRegion(230.0f,308.0f,318.0f,370.0f,false,0,4)){
						this.m_ChainCounter=this.m_ChainCounter+1;
						this.m_GotCutters=true;
						this.p_StashRemove(4);
						this.p_StashAdd(8);
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_RewardSND);
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==9){
					// Three one-time pickups, each refused while the stash is full, with the flag
					// left unset so the player can return for it.
					if(!this.m_GotElbowL && this.p_ClickRegion(60.0f,256.0f,122.0f,324.0f,false,0,0)){
						if(this.p_StashSpace()!=0){
							this.m_GotElbowL=true;
							this.p_StashAdd(9);
							this.p_RenderChannel(this.m_RewardSND);
						}
					}
					if(!this.m_GotElbowR && this.p_ClickRegion(90.0f,360.0f,172.0f,444.0f,false,0,0)){
						if(this.p_StashSpace()!=0){
							this.m_GotElbowR=true;
							this.p_StashAdd(10);
							this.p_RenderChannel(this.m_RewardSND);
						}
					}
					if(!this.m_GotPipe && this.p_ClickRegion(268.0f,158.0f,356.0f,264.0f,false,0,0)){
						if(this.p_StashSpace()!=0){
							this.m_GotPipe=true;
							this.p_StashAdd(11);
							this.p_RenderChannel(this.m_RewardSND);
						}
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==10){
					// The pencil pickup swaps to the emptied shelf picture; viewing the hint panel
					// is what enables the lock's combination check.
					if(!this.m_GotPencil && this.p_ClickRegion(176.0f,242.0f,386.0f,324.0f,false,0,0)){
						if(this.p_StashSpace()!=0){
							this.m_GotPencil=true;
							this.p_StashAdd(3);
							this.p_LoadScene("topshelf2.png");
						}
					}
					if(this.p_ClickRegion(406.0f,100.0f,480.0f,316.0f,true,0,0)){
						this.m_GotBoxCodes=true;
						this.m_GameState=11;
						this.p_LoadScene("boxhint.png");
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==11){
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=10;
						if(this.m_GotPencil){
							this.p_LoadScene("topshelf2.png");
						}else{
							this.p_LoadScene("topshelf1.png");
						}
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==12){
					// Entering the closed box zeroes every dial, so the combination must be
					// entered in one visit.
					if(!this.m_GotCatsPaw && this.p_ClickRegion(76.0f,256.0f,430.0f,398.0f,true,0,0)){
						this.m_GameState=13;
						if(this.m_GotBoxOpen){
							this.p_LoadScene("boxview2.png");
						}else{
							for(int i=0;i<=2;i=i+1){
								this.m_BoxDigit[i]=0;
								this.m_BoxColor[i]=0;
							}
							this.p_LoadScene("boxview1.png");
						}
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==13){
					// Each dial tap advances one value and wraps, digits after 9 and colours after
					// 5. The match check runs after every tap, so the lock opens on the tap that
					// completes it, and only once the hint has been seen.
					if(!this.m_GotBoxOpen){
						if(this.p_ClickRegion(158.0f,196.0f,212.0f,228.0f,true,0,0)){
							this.m_BoxDigit[0]=this.m_BoxDigit[0]+1;
							if(this.m_BoxDigit[0]>9){
								this.m_BoxDigit[0]=0;
							}
						}
						if(this.p_ClickRegion(218.0f,178.0f,274.0f,208.0f,true,0,0)){
							this.m_BoxDigit[1]=this.m_BoxDigit[1]+1;
							if(this.m_BoxDigit[1]>9){
								this.m_BoxDigit[1]=0;
							}
						}
						if(this.p_ClickRegion(280.0f,158.0f,336.0f,188.0f,true,0,0)){
							this.m_BoxDigit[2]=this.m_BoxDigit[2]+1;
							if(this.m_BoxDigit[2]>9){
								this.m_BoxDigit[2]=0;
							}
						}
						if(this.p_ClickRegion(94.0f,308.0f,152.0f,340.0f,true,0,0)){
							this.m_BoxColor[0]=this.m_BoxColor[0]+1;
							if(this.m_BoxColor[0]>5){
								this.m_BoxColor[0]=0;
							}
						}
						if(this.p_ClickRegion(156.0f,288.0f,214.0f,320.0f,true,0,0)){
							this.m_BoxColor[1]=this.m_BoxColor[1]+1;
							if(this.m_BoxColor[1]>5){
								this.m_BoxColor[1]=0;
							}
						}
						if(this.p_ClickRegion(220.0f,270.0f,280.0f,300.0f,true,0,0)){
							this.m_BoxColor[2]=this.m_BoxColor[2]+1;
							if(this.m_BoxColor[2]>5){
								this.m_BoxColor[2]=0;
							}
						}
						// The lock only opens once the code hint has been seen
						if(this.m_GotBoxCodes){
							if(this.m_BoxDigit[0]==4 && this.m_BoxDigit[1]==6 && this.m_BoxDigit[2]==2){
								if(this.m_BoxColor[0]==5 && this.m_BoxColor[1]==3 && this.m_BoxColor[2]==4){
									this.m_GotBoxOpen=true;
									this.p_LoadScene("boxview2.png");
									this.p_RenderChannel(this.m_RewardSND);
								}
							}
						}
					}else{
						// With the box open, one tap takes item 4, if there is room, and returns
						// to the shelf.
						if(!this.m_GotCatsPaw && this.p_ClickRegion(44.0f,196.0f,436.0f,354.0f,false,0,0)){
							if(this.p_StashSpace()!=0){
								this.m_GotCatsPaw=true;
								this.p_StashAdd(4);
								this.m_GameState=12;
								this.p_LoadScene("boxshelf.png");
								this.p_RenderChannel(this.m_RewardSND);
							}
						}
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=12;
						this.p_LoadScene("boxshelf.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==14){
					// Selecting item 3 on the paper consumes it and marks the paint code as known,
					// which unlocks the paint steps in state 20.
					if(this.p_ClickRegion(64.0f,54.0f,400.0f,428.0f,false,0,3)){
						this.m_GotPaintCode=true;
						this.p_StashRemove(3);
						this.p_LoadScene("paperview2.png");
						this.p_RenderChannel(this.m_RewardSND);
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==16){
					// The combined item 14 hooks the chain, consumes it and advances the crane
					// counter.
					if(this.p_ClickRegion(278.0f,354.0f,370.0f,436.0f,false,0,14)){
						this.m_ChainCounter=this.m_ChainCounter+1;
						this.m_ChainHooked=true;
						this.p_StashRemove(14);
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_RewardSND);
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==15){
					// Item 8 frees the chain: 8 is consumed and 7 added, and the counter advances.
					if(this.p_ClickRegion(228.0f,78.0f,312.0f,180.0f,false,0,8)){
						this.m_ChainCounter=this.m_ChainCounter+1;
						this.m_GotChain=true;
						this.p_StashRemove(8);
						this.p_StashAdd(7);
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_RewardSND);
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==17){
					// Taking the item adds code 2 and returns straight to the overview.
					if(this.p_ClickRegion(98.0f,224.0f,288.0f,428.0f,false,0,0)){
						if(this.p_StashSpace()!=0){
							this.m_GameState=7;
							this.m_GotHamer=true;
							this.p_StashAdd(2);
							this.p_LoadScene("craneview1.png");
							this.p_RenderChannel(this.m_RewardSND);
						}
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==18){
					// Taking the item adds code 1; the overview hotspot then disappears because of
					// the flag.
					if(this.p_ClickRegion(108.0f,398.0f,308.0f,482.0f,false,0,0)){
						if(this.p_StashSpace()!=0){
							this.m_GotStencils=true;
							this.m_GameState=7;
							this.p_StashAdd(1);
							this.p_LoadScene("craneview1.png");
							this.p_RenderChannel(this.m_RewardSND);
						}
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==19){
					// Item 6 placed on the jack sets m_PutLever. After that the handle region
					// moves the crane counter from 6 to 7, and only at exactly 6.
					if(this.p_ClickRegion(282.0f,252.0f,324.0f,306.0f,false,0,6)){
						this.m_PutLever=true;
						this.p_StashRemove(6);
						this.p_LoadScene("cranejack2.png");
						this.p_RenderChannel(this.m_RewardSND);
					}
					if(this.p_ClickRegion(54.0f,122.0f,148.0f,212.0f,false,0,0) && this.m_PutLever){
						if(this.m_ChainCounter==6){
							this.m_ChainCounter=this.m_ChainCounter+1;
							this.m_GameState=7;
							this.p_LoadScene("craneview1.png");
							this.p_RenderChannel(this.m_RewardSND);
						}
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==20){
					// The left region only clicks until step 3, where it advances to step 4. Steps
					// 0 to 2 and taking the lever at step 4 need the paint code: step 0 takes item
					// 1, step 1 takes item 15, step 2 is a plain tap, and step 4 gives item 6 if
					// there is room.
					if(this.p_ClickRegion(0.0f,136.0f,78.0f,244.0f,false,0,0)){
						if(this.m_PaintCounter<3){
							this.p_RenderChannel(this.m_ClickSND);
						}
						if(this.m_PaintCounter==3){
							this.m_PaintCounter=this.m_PaintCounter+1;
							this.p_LoadScene("levershelf5.png");
							this.p_RenderChannel(this.m_RewardSND);
						}
					}
					if(this.m_GotPaintCode){
						if(this.m_PaintCounter==0){
							if(this.p_ClickRegion(138.0f,180.0f,442.0f,322.0f,false,0,1)){
								this.p_StashRemove(1);
								this.m_PaintCounter=this.m_PaintCounter+1;
								this.p_LoadScene("levershelf2.png");
								this.p_RenderChannel(this.m_RewardSND);
							}
						}else if(this.m_PaintCounter==1){
							if(this.p_ClickRegion(138.0f,180.0f,442.0f,322.0f,false,0,15)){
								this.m_PaintCounter=this.m_PaintCounter+1;
								this.p_StashRemove(15);
								this.p_LoadScene("levershelf3.png");
								this.p_RenderChannel(this.m_RewardSND);
							}
						}else if(this.m_PaintCounter==2){
							if(this.p_ClickRegion(138.0f,180.0f,442.0f,322.0f,false,0,0)){
								this.m_PaintCounter=this.m_PaintCounter+1;
								this.p_LoadScene("levershelf4.png");
								this.p_RenderChannel(this.m_RewardSND);
							}
						}else if(this.m_PaintCounter==4){
							if(this.p_ClickRegion(138.0f,180.0f,442.0f,322.0f,false,0,0)){
								if(this.p_StashSpace()!=0){
									this.m_GotLever=true;
									this.p_StashAdd(6);
									this.m_GameState=7;
									this.p_LoadScene("craneview1.png");
									this.p_RenderChannel(this.m_RewardSND);
								}
							}
						}
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==21){
					// The cubby hotspot hides once the paint is taken; in state 22 the item is
					// code 5, which must be double-tapped in the stash to become 15.
					if(!this.m_GotPaint && this.p_ClickRegion(0.0f,96.0f,122.0f,204.0f,true,0,0)){
						this.m_GameState=22;
						this.p_LoadScene("paintcubby.png");
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=7;
						this.p_LoadScene("craneview1.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}else if(this.m_GameState==22){
					if(this.p_ClickRegion(100.0f,166.0f,374.0f,418.0f,false,0,0)){
						if(this.p_StashSpace()!=0){
							this.m_GotPaint=true;
							this.p_StashAdd(5);
							this.m_GameState=21;
							this.p_LoadScene("paintshelf.png");
						}
					}
					if(this.p_ClickRegion(12.0f,436.0f,104.0f,516.0f,false,0,0)){
						this.m_GameState=21;
						this.p_LoadScene("paintshelf.png");
						this.p_RenderChannel(this.m_BackSND);
					}
				}
			}
		}
		return 1;
	}
	public final void p_ScaleToDevice()
	{
		bb_graphics.g_Scale(this.m_Xsc,this.m_Ysc);
	}
	/**
	 * 1-based character access: ("0123456789", 3) returns "2".
	 */
	public final String p_GetStrChar(String t_inLine,int t_ch)
	{
		if(t_ch<0){
			bb_std_lang.error("Illegal call. Index must be greater than zero.");
		}
		return bb_std_lang.slice(t_inLine,t_ch-1,t_ch);
	}
	// Draws a string of digits using the frames of the numbers bitmap font
	public final void p_FontDraw(String t_msg,int t_xp,int t_yp,float t_ang,float t_xsc,float t_ysc,int t_fnt)
	{
		int t_x=t_xp;
		for(int t_ch=1;t_ch<=t_msg.length();t_ch=t_ch+1){
			String t_chars=this.p_GetStrChar(t_msg,t_ch);
			for(int t_fn=1;t_fn<="0123456789".length();t_fn=t_fn+1){
				if(t_chars.compareTo(this.p_GetStrChar("0123456789",t_fn))==0){
					bb_graphics.g_DrawImage2(this.m_Font,t_x,t_yp,t_ang,t_xsc,t_ysc,t_fn-1);
					t_x=(int)(t_x+(this.m_Font.p_Width()*t_xsc+t_fnt));
					break;
				}
			}
		}
	}
	/**
	 * With t_show true it draws minutes, seconds, clicks and score on the final screen. With false
	 * it ticks the play clock by at most one second per call; it is called only while rendering
	 * scene states, so time on the menu or other screens is not counted. Minutes stop at 99.
	 */
	public final void p_RenderTime(boolean t_show)
	{
		if(t_show){
			String t_numStr;
			if(this.m_TotalMinutes<10){
				t_numStr="0"+String.valueOf(this.m_TotalMinutes);
			}else{
				t_numStr=String.valueOf(this.m_TotalMinutes);
			}
			// Minutes end at design x 232, so "07" with 20-pixel digits starts at 192.
			int t_tx=232-t_numStr.length()*this.m_Font.p_Width();
			this.p_FontDraw(t_numStr,t_tx,200,0.0f,1.0f,1.0f,0);
			bb_graphics.g_DrawImage(this.m_TimeColon,238.0f,220.0f,0);
			if(this.m_TotalSeconds<10){
				t_numStr="0"+String.valueOf(this.m_TotalSeconds);
			}else{
				t_numStr=String.valueOf(this.m_TotalSeconds);
			}
			t_tx=244;
			this.p_FontDraw(t_numStr,t_tx,200,0.0f,1.0f,1.0f,0);
			t_numStr=String.valueOf(this.m_TotalClicks);
			// Centred on x 238: three digits of width 20 start at 208.
			t_tx=238-t_numStr.length()*this.m_Font.p_Width()/2;
			this.p_FontDraw(t_numStr,t_tx,274,0.0f,1.0f,1.0f,0);
			// Scores are padded to at least three digits, so 7 shows as 007.
			if(this.m_TotalScore<10){
				t_numStr="00"+String.valueOf(this.m_TotalScore);
			}else if(this.m_TotalScore<100){
				t_numStr="0"+String.valueOf(this.m_TotalScore);
			}else{
				t_numStr=String.valueOf(this.m_TotalScore);
			}
			t_tx=238-t_numStr.length()*this.m_Font.p_Width()/2;
			this.p_FontDraw(t_numStr,t_tx,349,0.0f,1.0f,1.0f,0);
		}else{
			if(bb_app.g_Millisecs()>=this.m_GameTMR){
				this.m_GameTMR=bb_app.g_Millisecs()+1000;
				this.m_TotalSeconds=this.m_TotalSeconds+1;
				if(this.m_TotalSeconds>59){
					this.m_TotalSeconds=0;
					this.m_TotalMinutes=this.m_TotalMinutes+1;
					if(this.m_TotalMinutes>99){
						this.m_TotalMinutes=99;
					}
				}
			}
		}
	}
	/**
	 * Draws the bar over design y 530 to 640, with slots at x 15, 130 and 245 and the cog at 360,
	 * on the same 115-pixel pitch the touch code divides by. The selected slot is tinted white and
	 * the others grey.
	 */
	public final void p_StashDraw()
	{
		bb_graphics.g_SetColor(10.0f,10.0f,10.0f);
		bb_graphics.g_SetAlpha(0.9f);
		bb_graphics.g_DrawRect(0.0f,530.0f,480.0f,640.0f);
		bb_graphics.g_SetAlpha(1.0f);
		int t_x=15;
		for(int i=0;i<=2;i=i+1){
			if(i==this.m_Selected){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}else{
				bb_graphics.g_SetColor(125.0f,125.0f,125.0f);
			}
			bb_graphics.g_DrawImage(this.m_ItemTile[this.m_Stash[i]],t_x,535.0f,0);
			t_x=t_x+115;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_DrawImage(this.m_MenuCog,t_x,535.0f,0);
	}
	/**
	 * Clears the screen and scales the matrix once, so every coordinate below is in design pixels;
	 * the matrix is popped at the end.
	 */
	@Override
	public final int p_OnRender()
	{
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_PushMatrix();
		this.p_ScaleToDevice();
		if(this.m_GameState==1){
			// The logo shows while more than 60 frames remain. At 0 the title appears and the
			// banner is shown when ads are on.
			if(this.m_LogoTMR>60){
				bb_graphics.g_DrawImage2(this.m_HSlogo,240.0f,280.0f,0.0f,0.6f,0.6f,0);
			}
			this.m_LogoTMR=this.m_LogoTMR-1;
			if(this.m_LogoTMR<=0){
				this.m_GameState=3;
				if(!this.m_AdsFree){
					this.m_Banner.ShowAdView(1,2);
				}
			}
		}else{
			if(this.m_GameState==3){
				bb_graphics.g_DrawImage(this.m_TitleScr,0.0f,0.0f,0);
			}
			if(this.m_GameState==2){
				bb_graphics.g_DrawImage(this.m_MenuScr,0.0f,0.0f,0);
			}
			if(this.m_GameState==0){
				bb_graphics.g_DrawImage(this.m_HintVideo,0.0f,0.0f,0);
			}
			// States above 3 draw the loaded scene image; the final screen adds the score readout,
			// and scene states add the stash bar and the clock tick.
			if(this.m_GameState>3){
				bb_graphics.g_DrawImage(this.m_Scene,0.0f,0.0f,0);
				if(this.m_GameState==5){
					this.p_RenderTime(true);
				}
				if(this.m_GameState>6){
					this.p_StashDraw();
					this.p_RenderTime(false);
				}
				// Combination lock: digit wheels and colour boxes
				if(!this.m_GotBoxOpen){
					// Digits are drawn rotated 22 degrees along a rising diagonal, stepping 60
					// right and 19 up. Each colour value 0 to 5 tints the box, and the colour is
					// reset to white after each box.
					if(this.m_GameState==13){
						int t_x=96;
						int t_y=297;
						int t_cx=172;
						int t_cy=199;
						for(int i=0;i<=2;i=i+1){
							this.p_FontDraw(String.valueOf(this.m_BoxDigit[i]),t_cx,t_cy,22.0f,1.0f,1.0f,0);
							t_cx=t_cx+60;
							t_cy=t_cy-19;
							if(this.m_BoxColor[i]==0){
								bb_graphics.g_SetColor(107.0f,72.0f,40.0f);
							}else if(this.m_BoxColor[i]==1){
								bb_graphics.g_SetColor(208.0f,124.0f,236.0f);
							}else if(this.m_BoxColor[i]==2){
								bb_graphics.g_SetColor(200.0f,100.0f,20.0f);
							}else if(this.m_BoxColor[i]==3){
								bb_graphics.g_SetColor(208.0f,236.0f,124.0f);
							}else if(this.m_BoxColor[i]==4){
								bb_graphics.g_SetColor(237.0f,168.0f,131.0f);
							}else if(this.m_BoxColor[i]==5){
								bb_graphics.g_SetColor(131.0f,203.0f,237.0f);
							}
							bb_graphics.g_DrawImage(this.m_ColorBox,t_x,t_y,0);
							bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
							if(i==1){
								t_x=t_x+64;
								t_y=t_y-19;
							}else{
								t_x=t_x+62;
								t_y=t_y-19;
							}
						}
					}
				}
			}
		}
		// Darken the strip behind the ad banner
		if(!this.m_AdsFree){
			if(this.m_GameState!=1){
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				bb_graphics.g_SetAlpha(0.9f);
				bb_graphics.g_DrawRect(0.0f,0.0f,480.0f,54.0f);
				bb_graphics.g_SetAlpha(1.0f);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
		}
		// Drawn last so the message sits above the scene and the bars.
		if(this.m_ShowMessage){
			bb_graphics.g_DrawImage(this.m_Message,240.0f,210.0f,0);
		}
		bb_graphics.g_PopMatrix();
		return 1;
	}
}
