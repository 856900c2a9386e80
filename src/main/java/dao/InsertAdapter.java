/*
 * An adapter built for a work database and a kind number.
 */
package dao;

import androidx.work.impl.WorkDatabase_Impl;

public class InsertAdapter {
    public InsertAdapter(WorkDatabase_Impl database, int kind) {
    }
}
