package com.galrifen.cleaner.antivirus.firebase;

/**
 * Declares no members, so nothing here can be called.
 */
public class FirebaseUtils {
}
