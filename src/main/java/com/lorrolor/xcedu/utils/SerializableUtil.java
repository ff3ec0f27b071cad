/*
 * Converts Serializable objects and lists to Base64 text and back using Java object serialization
 * over in-memory byte streams. The writers serialize into a ByteArrayOutputStream and
 * Base64-encode the bytes. The readers decode the text and deserialize it from a
 * ByteArrayInputStream. Text from obj2Str is read back with str2Obj, and text from list2String
 * with string2List. Every object in the graph must be Serializable, or writeObject throws
 * NotSerializableException.
 */
package com.lorrolor.xcedu.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class SerializableUtil {


    public static <E> String list2String(List<E> list) throws IOException {
        String productBase64;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(list);
        byte[] productBytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT adds line breaks to long output, and the readers accept them because they
        // decode with the same flag.
        productBase64 = new String(Base64.encode(productBytes, Base64.DEFAULT));
        objectOutputStream.close();
        return productBase64;
    }

    public static String obj2Str(Object obj) throws IOException {
        String productBase64 = "";
        // A null object becomes the empty string, and str2Obj maps that back to null through its
        // zero-length check.
        if (obj == null) {
            return productBase64;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(obj);
        byte[] productBytes = byteArrayOutputStream.toByteArray();
        productBase64 = new String(Base64.encode(productBytes, Base64.DEFAULT));
        objectOutputStream.close();
        return productBase64;
    }

    public static Object str2Obj(String data) throws StreamCorruptedException, IOException {

        byte[] productBytes = Base64.decode(data.getBytes(),
                Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                productBytes);
        // Empty text decodes to zero bytes, and returning here stops ObjectInputStream from
        // failing when it tries to read its stream header.
        if (byteArrayInputStream.available() == 0) {
            return null;
        }
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        try {
            return objectInputStream.readObject();

        } catch (Exception e) {
            // A failure inside readObject, such as an unknown class, is printed and gives a null
            // result, while a bad stream header above is thrown as IOException instead.
            e.printStackTrace();
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public static <E> List<E> string2List(String data) throws StreamCorruptedException, IOException {

        List<E> list = null;

        byte[] productBytes = Base64.decode(data.getBytes(),
                Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                productBytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        try {
            // The cast only checks that the object is a List and leaves its element types
            // unchecked. ClassNotFoundException gives null, other read errors are thrown, and
            // unlike str2Obj, empty input is not handled specially.
            list = (List<E>) objectInputStream.readObject();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return list;
    }
}
