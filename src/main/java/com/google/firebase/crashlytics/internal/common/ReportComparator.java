/*
 * Serves several sort orders from one class, picked by the kind given at construction: file age,
 * NamedValueImpl name, byte arrays, and two file-name orders. Any kind above 3 falls to the prefix
 * order.
 */
package com.google.firebase.crashlytics.internal.common;

import java.io.File;
import java.util.Comparator;

import model.NamedValue;
import model.NamedValueImpl;

import persistence.ReportPersistence;

/**
 * Comparator whose kind picks the ordering. Both arguments must have that mode's type, or the casts
 * fail.
 */
public final class ReportComparator
        implements Comparator {
    public final int kind;

    public ReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object, Object other) {
        int result;
        switch (this.kind) {
            // Newest first: descending by lastModified.
            case 0: {
                // Long.compare avoids the overflow that subtracting timestamps could cause; equal
                // times return 0, so a stable sort keeps the input order.
                result = Long.compare(((File) other).lastModified(), ((File) object).lastModified());
                break;
            }
            // Ascending by the name field of NamedValueImpl; both values must be that
            // implementation, not just any NamedValue.
            case 1: {
                NamedValue first = (NamedValue) object;
                NamedValue second = (NamedValue) other;
                result = ((NamedValueImpl) first).name.compareTo(((NamedValueImpl) second).name);
                break;
            }
            // Shorter arrays sort first. Arrays of equal length compare signed bytes in order, so
            // {1} precedes {1, 0} and -1 precedes 0.
            case 2: {
                byte[] bytes = (byte[]) object;
                byte[] otherBytes = (byte[]) other;
                if (bytes.length == otherBytes.length) {
                    for (int index = 0; index < bytes.length; index++) {
                        byte value = bytes[index];
                        byte otherValue = otherBytes[index];
                        if (value != otherValue) {
                            // The difference of two bytes always fits in an int: -128 against 127
                            // gives -255, so the sign is right.
                            return value - otherValue;
                        }
                    }
                    result = 0;
                    break;
                }
                result = bytes.length - otherBytes.length;
                break;
            }
            // Descending by name.
            case 3: {
                File file = (File) object;
                // Comparing other against file reverses the natural String order: for (b, a) the
                // result is negative, so "b" comes first.
                result = ((File) other).getName().compareTo(file.getName());
                break;
            }
            // Ascending by the first PREFIX_LENGTH characters only, so names that share a prefix
            // tie. A name shorter than PREFIX_LENGTH throws StringIndexOutOfBoundsException.
            default: {
                File file = (File) object;
                File otherFile = (File) other;
                String name = file.getName();
                // Changing PREFIX_LENGTH changes which names tie and which names are too short.
                int prefixLength = ReportPersistence.PREFIX_LENGTH;
                result = name.substring(0, prefixLength).compareTo(otherFile.getName().substring(0, prefixLength));
            }
        }
        return result;
    }
}
