/*
 * Hands out one shared Communication. Each call loads CommunicationImpl by name through this
 * class's own class loader, creates an instance on the first successful call and returns that
 * cached instance on later calls.
 */
package com.dorvovan.oaf;

import com.dorvovan.oaf.api.communication.Communication;

public class SdkProxy {

    private static Communication communication = null;

    private static Class<?> loadClass(String className, String dexPath) {
        Class<?> clazz;
        ClassLoader classLoader = SdkProxy.class.getClassLoader();
        try {
            clazz = classLoader.loadClass(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            clazz = null;
        }
        if (clazz != null) {
            return clazz;
        }
        return null;
    }

    public static Communication getCommunication() {
        Class<?> clazz = loadClass("com.dorvovan.oaf.api.CommunicationImpl", null);
        if (clazz == null) {
            throw new RuntimeException("CommunicationImpl not implemented.");
        }

        // If newInstance fails, the exceptions are only printed and the field stays null. Null is
        // then returned, and the next call tries again.
        if (null == communication) {
            try {
                communication = (Communication) clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return communication;
    }
}
