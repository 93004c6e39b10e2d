package unnamed;

public enum BufferOverflow {
    // 缓冲区满时挂起发送方
    SUSPEND,

    // 缓冲区满时丢弃最旧的元素
    DROP_OLDEST,

    // 缓冲区满时丢弃最新的元素
    DROP_LATEST;
}
