package net.miberen.catrepair.data.likeandcollect;

/**
 * A collected topic (topicList of /praise-collect): the same id, title and type as the topics of
 * the feeds.
 */
public class TopicData extends net.miberen.catrepair.data.topic.TopicData {
}
