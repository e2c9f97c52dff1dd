/*
 * Stand-in for Firebase's DatabaseError. The in-process FirebaseDatabase stand-in never cancels a listener.
 */
package com.google.firebase.database;

public class DatabaseError {
}
