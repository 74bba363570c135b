package com.calvitia.sdk.internal;

public class FeistelCipher {

    /**
     * Biến đổi một khối bytes
     */
    public static void decipherBlocks(
        int blockA, int blockB, boolean enable,
        int iterations, int[] roundKeys, int[][] substitutionTable, int[] resultBuffer
    ) {
        // Nếu không kích hoạt, đảo chiều khóa
        if (!enable) {
            reverseArray(roundKeys);
        }

        for (int i = 0; i < iterations; i++) {
            int firstKey = blockA ^ roundKeys[i];
            int transformed = blockB ^ roundFunction(firstKey, substitutionTable);

            // Hoán đổi vai trò của firstKey và transformed
            blockA = transformed;
            blockB = firstKey;
        }

        // Hoán đổi lần cuối để tạo kết quả cuối cùng
        int finalA = blockA ^ roundKeys[roundKeys.length - 2];
        int finalB = blockB ^ roundKeys[roundKeys.length - 1];

        // Khôi phục mảng khóa
        if (!enable) {
            reverseArray(roundKeys);
        }

        // Gán kết quả vào đệm
        resultBuffer[0] = finalB;
        resultBuffer[1] = finalA;
    }

    private static void reverseArray(int[] array) {
        for (int start = 0, end = array.length - 1; start < end; start++, end--) {
            int temp = array[start];
            array[start] = array[end];
            array[end] = temp;
        }
    }

    /**
     * Hàm Feistel sử dụng các S-box
     */
    private static int roundFunction(int value, int[][] substitutionTable) {
        int result = substitutionTable[0][value >>> 24]   // Truy cập S-box 0
                + substitutionTable[1][(value >>> 16) & 0xff]; // Truy cập S-box 1
        result ^= substitutionTable[2][(value >>> 8) & 0xff];    // Truy cập S-box 2
        result += substitutionTable[3][value & 0xff];            // Truy cập S-box 3
        return result;
    }
}
