package com.google.firebase;

/** Stand-in for Firebase's event of a change in its data-collection default. */
public final class DataCollectionDefaultChange {
}
