// Stand-in for the engine runtime's app base class: registers the game's app with the host stand-in,
// MonkeyGame, which calls these methods.
package com.RalleZo.ComixEscapeIII;

class c_App
{
	public final c_App m_App_new()
	{
		MonkeyGame.app=this;
		return this;
	}
	public int p_OnCreate()
	{
		return 0;
	}
	public int p_OnUpdate()
	{
		return 0;
	}
	public int p_OnRender()
	{
		return 0;
	}
	public int p_OnBack()
	{
		return 0;
	}
	public int p_OnResume()
	{
		return 0;
	}
}
