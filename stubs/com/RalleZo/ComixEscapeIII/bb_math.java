// Stand-in for the engine runtime's math module.
package com.RalleZo.ComixEscapeIII;

class bb_math
{
	public static float g_Abs2(float t_x)
	{
		if(t_x<0.0f){
			return -t_x;
		}
		return t_x;
	}
}
