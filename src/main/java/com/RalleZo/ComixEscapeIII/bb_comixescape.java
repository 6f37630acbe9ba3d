/*
 * Program entry: creates the game through its new method, then returns 0.
 */
package com.RalleZo.ComixEscapeIII;

class bb_comixescape
{
	public static int g_Main()
	{
		(new c_ComixEscape()).m_ComixEscape_new();
		return 0;
	}
}
