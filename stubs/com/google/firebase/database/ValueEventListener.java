/*
 * Stand-in for Firebase's ValueEventListener, called by the FirebaseDatabase stand-in.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
