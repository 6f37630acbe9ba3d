/*
 * Checks the rules that single jobs rest on, mostly by calling game methods or setting fields
 * directly and then tapping or stepping as GameDriver does.
 */
package com.RalleZo.ComixEscapeIII;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the jobs rest on: the stash, hit regions, score, clock and the order of the puzzles. */
public class RulesTest extends GameDriver
{
	@Test
	public void stashIgnoresDuplicatesFillsTheFirstEmptySlotAndRemovesOnlyTheFirstMatch()
	{
		// A second add of 3 is ignored and 2 fills the next empty slot; after 3 is removed, item 5
		// refills slot 0.
		game.p_StashAdd(3);
		game.p_StashAdd(3);
		game.p_StashAdd(2);
		assertArrayEquals(new int[]{3,2,0},game.m_Stash);
		assertEquals(2,game.m_HasItems);
		game.p_StashRemove(3);
		game.p_StashAdd(5);
		assertArrayEquals(new int[]{5,2,0},game.m_Stash);
		// Removing an item that is not stashed changes nothing.
		game.p_StashRemove(9);
		assertEquals(2,game.m_HasItems);
		game.m_Stash=new int[]{7,7,0};
		game.m_HasItems=0;
		// Only the first 7 goes; m_HasItems was set to 0 and stays 0 although one 7 is left, so
		// the count is not rebuilt from the array.
		game.p_StashRemove(7);
		assertArrayEquals(new int[]{0,7,0},game.m_Stash);
		assertEquals(0,game.m_HasItems);
	}
	@Test
	public void clickRegionScalesWidensInDevicePixelsAndMatchesOnlyTheSelectedItem()
	{
		// At scale 1.5 the left edge 178 becomes 267, so x 300 hits and x 262 misses, while y 450
		// is past 258*1.5=387.
		game.m_Xsc=1.5f;
		game.m_Ysc=1.5f;
		MonkeyGame.touchX=300;
		MonkeyGame.touchY=450;
		assertTrue(game.p_ClickRegion(178,258,298,364,false,0,0));
		MonkeyGame.touchX=262;
		assertFalse(game.p_ClickRegion(178,258,298,364,false,0,0));
		// The widening of 10 is added after scaling: 267-10=257 takes in 262 but not 255, which a
		// scaled 15 would reach.
		assertTrue(game.p_ClickRegion(178,258,298,364,false,10,0));
		MonkeyGame.touchX=255;
		assertFalse(game.p_ClickRegion(178,258,298,364,false,10,0));
		MonkeyGame.touchX=262;
		// With an item argument, the region hits only when the selected slot holds that item, and
		// a hit sets m_Selected to 3.
		game.m_Stash[1]=2;
		game.m_Selected=0;
		assertFalse(game.p_ClickRegion(178,258,298,364,false,10,2));
		game.m_Selected=1;
		assertTrue(game.p_ClickRegion(178,258,298,364,false,10,2));
		assertEquals(3,game.m_Selected);
	}
	@Test
	public void scoreStopsAtZero()
	{
		play();
		game.m_GameState=6;
		game.m_TotalMinutes=50;
		// 50 minutes gives a score of 0, not a negative one.
		taps(100,560);
		assertEquals(0,game.m_TotalScore);
	}
	@Test
	public void clockRollsMinutesOverAndStopsAt99()
	{
		play();
		// 59 seconds roll over to 0 and add a minute; at 99:59 the minutes stay at 99.
		game.m_TotalSeconds=59;
		game.m_GameTMR=0;
		frames(1);
		assertEquals(0,game.m_TotalSeconds);
		assertEquals(1,game.m_TotalMinutes);
		game.m_TotalMinutes=99;
		game.m_TotalSeconds=59;
		game.m_GameTMR=0;
		frames(1);
		assertEquals(99,game.m_TotalMinutes);
	}
	@Test
	public void introSkipsToPageTenOnlyFromPageOne()
	{
		frames(260);
		// From page 2, the skip at (420,600) does nothing.
		taps(200,470,200,470,420,600);
		assertEquals(2,game.m_IntroCounter);
	}
	@Test
	public void boxStaysShutBeforeTheHintAndItsDialsWrapAndReset()
	{
		play();
		taps(200,135,250,320);
		enterBoxCode();
		assertFalse(game.m_GotBoxOpen);
		// Six more taps on digit dial 0 take 4 to 10, which wraps to 0; one tap on colour dial 0
		// takes 5 to 0, so the colours wrap after six.
		taps(185,212,185,212,185,212,185,212,185,212,185,212,123,324);
		assertEquals(0,game.m_BoxDigit[0]);
		assertEquals(0,game.m_BoxColor[0]);
		assertEquals(6,game.m_BoxDigit[1]);
		// Leaving and reopening the box resets every dial.
		taps(50,470,250,320);
		assertArrayEquals(new int[]{0,0,0},game.m_BoxDigit);
		assertArrayEquals(new int[]{0,0,0},game.m_BoxColor);
	}
	@Test
	public void leverShelfWaitsForThePaintCodeAndItsSideTapForStepThree()
	{
		play();
		// Without the paint code, item 1 and the side tap do not start the shelf.
		taps(280,330,200,440,100,130,40,200);
		slot(0);
		taps(300,250);
		assertEquals(0,game.m_PaintCounter);
		assertArrayEquals(new int[]{1,0,0},game.m_Stash);
	}
	@Test
	public void craneStepsHappenOnlyInOrder()
	{
		play();
		// Item 2 is tapped at (322,495) and the lever is used in close-up 19 out of order: the
		// lever is placed, but m_ChainCounter stays 1 and item 2 stays in the stash.
		game.p_StashAdd(2);
		slot(0);
		taps(322,495);
		game.p_StashAdd(6);
		taps(176,259,165,580,303,279,100,167);
		assertTrue(game.m_PutLever);
		assertEquals(19,game.m_GameState);
		assertEquals(1,game.m_ChainCounter);
		assertArrayEquals(new int[]{2,0,0},game.m_Stash);
	}
}
