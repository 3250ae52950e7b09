package com.pribezo.meteordog.utils;

/**
 * Made by the release screen, which keeps its camera paths itself (CameraUtil).
 */
public class CameraPathUtil {
}
