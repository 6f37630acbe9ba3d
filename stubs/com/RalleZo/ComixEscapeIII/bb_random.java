// Stand-in for the engine runtime's random module: the seed the game sets.
package com.RalleZo.ComixEscapeIII;

class bb_random
{
	static int g_Seed;
}
