/*
 * Reads four consecutive integer values from a byte buffer, in the order left, top, right and
 * bottom, and returns them as one QuadValue. Each value is decoded by the IntValueReader
 * registered for IntValue, and the offset moves forward by that value's length.
 */
package com.tf.showviewer.filter.binary;

class QuadIntReader extends BinaryReader {
    private QuadIntReader() {
        super();
    }
    
    @Override
    protected ReadResult read(byte[] buffer, int offset) {
        IntValueReader reader = (IntValueReader) BinaryReader.getReader(IntValue.class);
        // start is kept so the returned length is the total of the four values' lengths, however
        // many bytes each one took.
        int start = offset;
        
        ReadResult result = reader.read(buffer, offset);
        Integer left = (Integer) ((IntValue) result.getValue()).getValue();
        offset += result.getLength();
        
        result = reader.read(buffer, offset);
        Integer top = (Integer) ((IntValue) result.getValue()).getValue();
        offset += result.getLength();
        
        result = reader.read(buffer, offset);
        Integer right = (Integer) ((IntValue) result.getValue()).getValue();
        offset += result.getLength();
        
        result = reader.read(buffer, offset);
        Integer bottom = (Integer) ((IntValue) result.getValue()).getValue();
        offset += result.getLength();
        
        // the result carries the number of bytes consumed
        return ReadResult.of(QuadValue.of(new Integer[] {left, top, right, bottom}), offset - start);
    }
}
