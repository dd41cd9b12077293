/*
 * Abstract base whose type parameter must itself be a Node, so each subclass can name its own
 * type.
 */
package core.node

abstract class Node<out N : Node<N>>
