// Stand-in for LWJGL 2's GLU utility (org.lwjgl.util.glu.GLU): the perspective projection, through glFrustum.
package org.lwjgl.util.glu;

import org.lwjgl.opengl.GL11;

public class GLU {
	public static void gluPerspective(float fovy, float aspect, float zNear, float zFar) {
		double top = zNear * Math.tan(Math.toRadians(fovy) / 2);
		double right = top * aspect;
		GL11.glFrustum(-right, right, -top, top, zNear, zFar);
	}
}
