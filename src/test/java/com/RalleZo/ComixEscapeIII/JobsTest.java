/*
 * Each test starts a fresh game through GameDriver and drives it only by taps at screen positions
 * and whole frames. It then checks the game's fields, the screen image and the count of lines
 * printed for ads and web pages. The states seen here are 1 and 3 during launch, 4 for the comic,
 * 7 for the crane view, 8 to 22 for close-ups, 2 for the menu, and 5 and 6 for the closing
 * screens. Some tests set fields or add items directly to skip puzzles that other tests play out.
 */
package com.RalleZo.ComixEscapeIII;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** One test for each job of the game, driven through the host's loop. */
public class JobsTest extends GameDriver
{
	/**
	 * This is the text printed each time an interstitial is shown; lines() counts its occurrences,
	 * so 1 means exactly one ad so far.
	 */
	static final String INTERSTITIAL="interstitial ad shown";
	static final int WHITE=0xFFFFFF;
	int pixel(int t_x,int t_y)
	{
		// The screen is TYPE_INT_RGB, whose getRGB sets the alpha byte to 0xFF, so masking it off
		// lets results compare with WHITE and 0.
		return MonkeyGame.screen.getRGB(t_x,t_y)&0xFFFFFF;
	}
	@Test
	public void launchShowsTheLogoThenBlackThenTheTitleAndAsksForTheBannerOnce()
	{
		// After 200 frames the logo is still white, frame 201 is black, frame 259 is still state 1
		// and frame 260 reaches the title (state 3), which is why play() waits 260 frames.
		frames(200);
		assertEquals(WHITE,pixel(240,280));
		frames(1);
		assertEquals(0,pixel(240,280));
		frames(58);
		assertEquals(1,game.m_GameState);
		assertEquals(0,lines("banner ad shown"));
		frames(1);
		assertEquals(3,game.m_GameState);
		// The banner is asked for within 60 frames of the title, and only once.
		frames(60);
		assertEquals(1,lines("banner ad shown"));
	}
	@Test
	public void introComicTurnsTenPagesThenStartsPlay()
	{
		frames(260);
		taps(200,470);
		assertEquals(4,game.m_GameState);
		// Each of the next nine taps turns a page, so the counter runs from 2 to 10 after the
		// opening tap.
		for(int i=2;i<=10;i=i+1){
			taps(200,470);
			assertEquals(i,game.m_IntroCounter);
		}
		// An eleventh tap leaves the counter at 10; only the button at (240,600) then starts play.
		taps(200,470);
		assertEquals(10,game.m_IntroCounter);
		taps(240,600);
		assertEquals(7,game.m_GameState);
	}
	@Test
	public void everyHotspotOpensItsCloseUpAndBackReturns()
	{
		play();
		// Each row is a tap position and the close-up state it opens; the last row is a second
		// spot for state 8.
		float[][] t_spots={{40,190,8},{36,300,9},{300,80,10},{200,135,12},{420,225,14},{424,300,15},
			{346,172,16},{360,316,17},{280,330,18},{176,259,19},{100,130,20},{260,200,21},{60,145,8}};
		for(float[] t_spot:t_spots){
			taps(t_spot[0],t_spot[1]);
			assertEquals((int)t_spot[2],game.m_GameState);
			// (50,470) is the back button on every close-up tapped here.
			taps(50,470);
			assertEquals(7,game.m_GameState);
		}
		// Each row gives the outer spot, the inner spot, the inner state and the outer state; back
		// from an inner close-up lands on its outer one, so a second back is needed to reach the
		// crane view.
		float[][] t_inner={{300,80,440,200,11,10},{260,200,60,150,22,21},{200,135,250,320,13,12}};
		for(float[] t_spot:t_inner){
			taps(t_spot[0],t_spot[1],t_spot[2],t_spot[3]);
			assertEquals((int)t_spot[4],game.m_GameState);
			taps(50,470);
			assertEquals((int)t_spot[5],game.m_GameState);
			taps(50,470);
		}
		// Once these found-item flags are set directly, tapping the solved hotspots leaves the
		// player in the crane view.
		game.m_GotCutters=game.m_GotChain=game.m_ChainHooked=game.m_GotHamer=game.m_GotStencils=true;
		game.m_GotLever=game.m_GotCatsPaw=game.m_GotPaint=true;
		float[] t_done={40,190,424,300,346,172,360,316,280,330,100,130};
		for(int i=0;i<t_done.length;i=i+2){
			taps(t_done[i],t_done[i+1]);
			assertEquals(7,game.m_GameState);
		}
		// With those flags set, the inner spots of close-ups 12 and 21 no longer open 13 and 22.
		taps(200,135,250,320);
		assertEquals(12,game.m_GameState);
		taps(50,470,260,200,60,150);
		assertEquals(21,game.m_GameState);
	}
	@Test
	public void stashFillsSelectsShakesAndCombines()
	{
		play();
		// This opens close-up 9, picks up three items and goes back, so the stash holds them in
		// pickup order.
		taps(36,300,90,290,312,210,131,402,50,470);
		assertArrayEquals(new int[]{9,11,10},game.m_Stash);
		// With no item selected, tapping the hammer in close-up 17 takes nothing.
		taps(360,316,190,320);
		assertFalse(game.m_GotHamer);
		assertArrayEquals(new int[]{9,11,10},game.m_Stash);
		taps(50,470);
		// Selecting slot 0 and then tapping slot 1 combines items 9 and 11 into 12 in slot 0 and
		// frees slot 1.
		slot(0);
		slot(1);
		assertArrayEquals(new int[]{12,0,10},game.m_Stash);
		// Here slot 2 is tapped first, yet the combined item 13 still lands in slot 0.
		slot(2);
		slot(0);
		assertArrayEquals(new int[]{13,0,0},game.m_Stash);
		// A first tap on a slot selects it; a second tap on the same slot sets m_Selected to 3,
		// one past the last slot.
		slot(0);
		assertEquals(0,game.m_Selected);
		slot(0);
		assertEquals(3,game.m_Selected);
		taps(260,200,60,150,200,300);
		assertArrayEquals(new int[]{13,5,0},game.m_Stash);
		// Two taps on the slot holding item 5 turn it into 15 instead, unlike item 13 above.
		slot(1);
		slot(1);
		assertArrayEquals(new int[]{13,15,0},game.m_Stash);
		// Item 7, added directly, fills the free slot 2, and combining it with 13 gives 14,
		// leaving two items.
		game.p_StashAdd(7);
		slot(0);
		slot(2);
		assertArrayEquals(new int[]{14,15,0},game.m_Stash);
		assertEquals(2,game.m_HasItems);
	}
	@Test
	public void combinationBoxOpensOnTheCodeAndGivesTheCatsPaw()
	{
		play();
		// Close-up 11 is opened from 10 first, then back twice, then the box close-up 13 is opened
		// from 12; RulesTest shows the code is ignored without the visit to 11.
		taps(300,80,440,200,50,470,50,470,200,135,250,320);
		enterBoxCode();
		assertTrue(game.m_GotBoxOpen);
		// Taking from the open box returns to close-up 12 with the cat's paw stashed as item 4.
		taps(240,275);
		assertEquals(12,game.m_GameState);
		assertArrayEquals(new int[]{4,0,0},game.m_Stash);
	}
	@Test
	public void leverShelfBringsOutTheLever()
	{
		play();
		// An item from close-up 10, used from slot 0 in close-up 14, sets m_GotPaintCode.
		taps(300,80,250,280,50,470);
		taps(420,225,50,580,200,200,50,470);
		assertTrue(game.m_GotPaintCode);
		// Item 1 from close-up 18 and item 5 from close-up 22 then fill the stash.
		taps(280,330,200,440,260,200,60,150,200,300,50,470);
		assertArrayEquals(new int[]{1,5,0},game.m_Stash);
		slot(1);
		slot(1);
		// In close-up 20, item 1 from slot 0 is step 1; item 15 from slot 1 and two taps bring the
		// counter to 3, and the side tap at (40,200) brings it to 4.
		taps(100,130,50,580,300,250);
		assertEquals(1,game.m_PaintCounter);
		taps(165,580,300,250,300,250,40,200);
		assertEquals(4,game.m_PaintCounter);
		// A fifth tap takes the lever, item 6, and returns to the crane view.
		taps(300,250);
		assertTrue(game.m_GotLever);
		assertEquals(7,game.m_GameState);
		assertArrayEquals(new int[]{6,0,0},game.m_Stash);
	}
	@Test
	public void escapeStepsLeadToTheEscapedScreen()
	{
		play();
		// The escape steps are played with some items added directly, and each step raises
		// m_ChainCounter by one, from 2 to 7.
		game.p_StashAdd(4);
		taps(40,190,50,580,274,339);
		assertEquals(2,game.m_ChainCounter);
		taps(424,300,50,580,270,130);
		assertEquals(3,game.m_ChainCounter);
		// Items are picked up and combined in close-up 9 until item 14 alone is in the stash.
		taps(36,300,90,290,312,210,165,580,280,580,131,402,280,580,165,580,165,580,50,580,50,470);
		assertArrayEquals(new int[]{14,0,0},game.m_Stash);
		taps(346,172,50,580,324,395);
		assertEquals(4,game.m_ChainCounter);
		// This tap is a step of its own and needs no item.
		taps(322,495);
		assertEquals(5,game.m_ChainCounter);
		// The hammer from close-up 17, used at (322,495), is step 6.
		taps(360,316,190,320,50,580,322,495);
		assertEquals(6,game.m_ChainCounter);
		game.p_StashAdd(6);
		taps(176,259,50,580,303,279,100,167);
		assertEquals(7,game.m_ChainCounter);
		// After step 7, the tap at (340,512) leads to state 6, the escaped screen.
		taps(340,512);
		assertEquals(6,game.m_GameState);
	}
	@Test
	public void scoreScreenCountsDownRatesAndPlaysAgain()
	{
		play();
		// Forcing state 6 with a set time and click count lets the score be checked directly;
		// 12:30 and 150 clicks score 2100.
		game.m_GameState=6;
		game.m_TotalMinutes=12;
		game.m_TotalSeconds=30;
		game.m_TotalClicks=150;
		taps(100,560);
		assertEquals(5,game.m_GameState);
		assertEquals(2100,game.m_TotalScore);
		assertEquals(WHITE,pixel(200,360));
		// The rate button opens the store page once.
		taps(240,440);
		assertEquals(1,lines("open url: https://play.google.com/store/apps/details?id=com.RalleZo.ComixEscapeIII"));
		// Play again shows one interstitial and returns to the title, with the score back at 3000.
		taps(226,558);
		assertEquals(1,lines(INTERSTITIAL));
		assertEquals(3,game.m_GameState);
		assertEquals(3000,game.m_TotalScore);
	}
	@Test
	public void clockTicksOnlyInPlayAndEveryTouchButTheCogIsAClick()
	{
		frames(260);
		taps(200,470);
		// With m_GameTMR zeroed, a frame in play adds a second (as RulesTest shows), but during
		// the comic it adds none.
		game.m_GameTMR=0;
		frames(1);
		assertEquals(0,game.m_TotalSeconds);
		taps(420,600,240,600);
		int t_seconds=game.m_TotalSeconds;
		game.m_GameTMR=0;
		frames(2);
		assertEquals(t_seconds+1,game.m_TotalSeconds);
		// Two taps in play count as two clicks, and the taps that led into play are not in the
		// count.
		taps(240,400,240,400);
		assertEquals(2,game.m_TotalClicks);
		// The cog at (400,580) adds no click and stops the clock, since the last frame adds no
		// second.
		taps(400,580);
		assertEquals(2,game.m_TotalClicks);
		game.m_GameTMR=0;
		frames(1);
		assertEquals(t_seconds+1,game.m_TotalSeconds);
	}
	@Test
	public void gameMenuRemembersTheSceneAndOffersItsChoices()
	{
		play();
		// Close-up 9 is open when (350,550) opens the menu, state 2.
		taps(36,300,350,550);
		assertEquals(2,game.m_GameState);
		assertEquals(0,lines("open url"));
		taps(240,528);
		assertEquals(1,lines("open url: http://www.studio.example/index_mobile.htm"));
		// (240,320) leads to state 0, and (236,514) then (200,610) return to close-up 9, the scene
		// that was left.
		taps(240,320);
		assertEquals(0,game.m_GameState);
		taps(236,514,200,610);
		assertEquals(9,game.m_GameState);
		// Picking up an item and then choosing new game through the cog at (400,580) and (240,420)
		// returns to the title with an empty stash.
		taps(90,290,400,580,240,420);
		assertEquals(3,game.m_GameState);
		assertArrayEquals(new int[]{0,0,0},game.m_Stash);
	}
	@Test
	public void hintVideoShowsAnAdFirstThenTheVideo()
	{
		play();
		// The first tap on the hint video shows an interstitial instead of the video; the second
		// tap opens the video page.
		taps(400,580,240,320,238,311);
		assertEquals(1,lines(INTERSTITIAL));
		taps(238,311);
		assertEquals(1,lines("open url: https://www.youtube.com/watch?v=mLgAvZxk528"));
		// After (236,514) and (240,320), m_VideoClicks is 0 again.
		taps(236,514,240,320);
		assertEquals(0,game.m_VideoClicks);
	}
	@Test
	public void backKeyAndResume()
	{
		play();
		taps(400,580,240,320);
		// Back from the screen opened at (240,320) goes to the menu, state 2, and back again goes
		// to the crane view.
		MonkeyGame.app.p_OnBack();
		assertEquals(2,game.m_GameState);
		MonkeyGame.app.p_OnBack();
		assertEquals(7,game.m_GameState);
		// Resuming shows an interstitial, while back in the crane view ends the app through
		// bb_app.g_EndApp.
		MonkeyGame.app.p_OnResume();
		assertEquals(1,lines(INTERSTITIAL));
		assertFalse(MonkeyGame.ended);
		MonkeyGame.app.p_OnBack();
		assertTrue(MonkeyGame.ended);
	}
	@Test
	public void idleTwentySecondsInPlayShowsAnInterstitial()
	{
		play();
		// m_ShowAdIdle is a g_Millisecs deadline about 20000 ms after play began, and a few
		// milliseconds have passed by this check, so the wait is just under 20000.
		int t_wait=game.m_ShowAdIdle-bb_app.g_Millisecs();
		assertTrue(t_wait>19000 && t_wait<=20000);
		// A deadline already past shows one interstitial within two frames.
		game.m_ShowAdIdle=bb_app.g_Millisecs()-1;
		frames(2);
		assertEquals(1,lines(INTERSTITIAL));
		// A tap pushes the deadline back to about 20 seconds ahead.
		game.m_ShowAdIdle=bb_app.g_Millisecs()+10;
		taps(240,400);
		assertTrue(game.m_ShowAdIdle>bb_app.g_Millisecs()+19000);
	}
}
