package com.zentedex.androidgames.framework.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the renderer where no GL driver runs (the Robolectric host): glGenTextures hands
 * out fresh texture ids, every other call does nothing.
 */
public class GLStandIn {
	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new InvocationHandler() {
					int nextId = 1;

					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("glGenTextures")) {
							int[] ids = (int[]) args[1];
							for (int i = 0; i < (Integer) args[0]; i++)
								ids[(Integer) args[2] + i] = nextId++;
						}
						// Queries answer 0, false or null, so glGetError always reports no error.
						Class<?> type = method.getReturnType();
						if (type == boolean.class)
							return false;
						if (type == int.class)
							return 0;
						if (type == float.class)
							return 0f;
						return null;
					}
				});
	}
}
